package axs.gui.bean.editors.varied;

import axs.client.UserSelectionCommand;
import axs.client.event.ObjectChangeEvent;
import axs.client.event.ObjectChangeListener;
import axs.gui.bean.editors.PropertyEditor;
import axs.gui.managers.ResourceManager;
import axs.gui.thread.InterruptibleWorker;
import axs.wsm.beans.SystemUserBean;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;

public class CommandForceSelectionEditor extends PropertyEditor implements ActionListener, ObjectChangeListener {

	/** Main component. */
	private JPanel panel;

	/** Force user selection command button. */
	private JButton buttonForce;

	/**
	 * @see axs.gui.bean.editors.PropertyEditor#getValue()
	 */
	@Override
	public Object getValue() {
		return null;
	}

	/**
	 * @see axs.gui.bean.editors.PropertyEditor#setValue(java.lang.Object)
	 */
	@Override
	public void setValue(Object value) {
		// Do nothing
	}

	/**
	 * @see axs.gui.bean.editors.PropertyEditor#getComponentEditor()
	 */
	@Override
	public JComponent getComponentEditor() {
		return this.panel;
	}

	/**
	 * @see axs.gui.bean.editors.PropertyEditor#build()
	 */
	@Override
	public void build() {
		super.build();
		// Register listener
		this.register(this);
		// Main panel
		this.panel = new JPanel();
		this.panel.setLayout(new GridBagLayout());
		GridBagConstraints constraints = new GridBagConstraints();
		// Force user selection button
		this.buttonForce = new JButton();
		this.buttonForce.setPreferredSize(new Dimension(200, 25));
		this.buttonForce.setMargin(new Insets(1, 1, 1, 1));
		this.buttonForce.setText(ResourceManager.getString("commandForceUserSelection"));
		this.buttonForce.addActionListener(this);
		this.buttonForce.setActionCommand(UserSelectionCommand.Subcommand.FORCE_SELECTION.name());
		constraints.gridx = 0;
		constraints.gridy = GridBagConstraints.RELATIVE;
		this.panel.add(this.buttonForce, constraints);
		// Update the buttons
		this.updateButtons(false);
	}

	/**
	 * Updates the buttons.
	 * <p>
	 * Each button is enabled or not according to the bean state. If there is no valid bean, all buttons are disabled.
	 * @param disabled the flag to disable the buttons
	 */
	private void updateButtons(boolean disabled) {
		if (disabled || this.getBeanId() == 0) {
			// No valid bean, disable all
			this.buttonForce.setEnabled(false);
		} else {
			// Get the status
			boolean selectorControl = this.getUserBean().isSelectorControl();
			// Update force command
			this.buttonForce.setEnabled(selectorControl);
		}
	}

	/**
	 * Returns the user being edited.
	 * @return the user
	 */
	private SystemUserBean getUserBean() {
		SystemUserBean user = (SystemUserBean) this.getBean();
		return user;
	}

	/**
	 * @see axs.gui.bean.editors.PropertyEditor#destroy()
	 */
	@Override
	public void destroy() {
		super.destroy();
		// Unregister listener
		this.unregister(this);
	}

	/**
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	@Override
	public void actionPerformed(ActionEvent event) {
		if (event.getSource() instanceof JButton) {
			UserSelectionCommand.Subcommand subcommand = UserSelectionCommand.Subcommand.valueOf(((JButton) event.getSource()).getActionCommand());
			// Run the command off the EDT
			new InterruptibleWorker(new CommandJob(this, subcommand)).start();
		}
	}

	/**
	 * @see axs.client.event.ObjectChangeListener#objectChanged(axs.client.event.ObjectChangeEvent)
	 */
	@Override
	public void objectChanged(ObjectChangeEvent event) {
		// Check if event for us...
		if (event.getEventType() == 1 && event.getBeanType() == this.getBeanType() && event.getBeanId() == this.getBeanId()) {
			// Update
			this.updateButtons(false);
		}
	}

	/** Id of the user the command is about (used by {@link CommandJob}). */
	int getUserId() {
		return this.getBeanId();
	}

}
