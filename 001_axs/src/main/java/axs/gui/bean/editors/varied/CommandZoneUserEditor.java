/*
 * Property editor that offers one button for forcing the edited system user into a zone. Pressing
 * the button reloads the zone list and shows it in a confirm dialog. On confirmation with a zone
 * selected, it starts a worker that changes the user's zone and asks the "recentTransactions"
 * editor to rebuild its last zone. build must run before the handlers, since it creates the
 * button, panel and combo they use. The editor carries no property value of its own.
 */
package axs.gui.bean.editors.varied;

import axs.client.event.ObjectChangeEvent;
import axs.client.event.ObjectChangeListener;
import axs.gui.bean.editors.PropertyEditor;
import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.filters.providers.BeanProvider;
import axs.gui.managers.ResourceManager;
import axs.gui.swing.AxsComboBox;
import axs.gui.thread.ChangeZoneUserWorker;
import axs.gui.util.GuiUtils;
import axs.gui.util.renderer.DescriptorComboRenderer;
import axs.wsm.beans.SystemUserBean;
import axs.wsm.descriptor.ZoneDescriptor;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The Class CommandZoneUserEditor.
 */
public class CommandZoneUserEditor extends PropertyEditor implements ActionListener,
		ObjectChangeListener {

	/** The Constant COMMAND_FORCING_ZONE. */
	private final String COMMAND_FORCING_ZONE = new String("forcingZone");

	/** The button zone. */
	private JButton buttonZone;

	/** The panel. */
	private JPanel panel;

	/** The panel for the forcedZone popup. */
	private JPanel panelPouUp;

	/** The combo. */
	private AxsComboBox comboZone;

	/*
	 * (non-Javadoc)
	 *
	 * @see axs.gui.bean.editors.PropertyEditor#getValue()
	 */
	@Override
	public Object getValue() {
		// The editor works only through its button, so there is no value to report.
		return null;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see axs.gui.bean.editors.PropertyEditor#setValue(java.lang.Object)
	 */
	@Override
	public void setValue(Object value) {
		// do nothing
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see axs.gui.bean.editors.PropertyEditor#getComponentEditor()
	 */
	@Override
	public JComponent getComponentEditor() {
		return panel;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see axs.gui.bean.editors.PropertyEditor#build()
	 */
	@Override
	public void build() {
		super.build();

		// Subscribes to object change events so objectChanged can enable the button; destroy
		// removes the subscription.
		register(this);

		buttonZone = new JButton();
		buttonZone.setPreferredSize(new Dimension(200, 25));
		buttonZone.setMargin(new Insets(1, 1, 1, 1));
		buttonZone.setText(ResourceManager.getString("commandsUser.forcingZone"));
		buttonZone.addActionListener(this);
		buttonZone.setActionCommand(COMMAND_FORCING_ZONE);
		// A bean id of 0 leaves the button disabled until a matching change event enables it in
		// objectChanged.
		buttonZone.setEnabled(getBeanId() != 0);

		panel = new JPanel();
		panel.setLayout(new GridBagLayout());
		panel.add(buttonZone);

		// The popup panel and its combo are built once here and reused for every dialog.
		buildPopUp();
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see axs.gui.bean.editors.PropertyEditor#destroy()
	 */
	@Override
	public void destroy() {
		super.destroy();
		unregister(this);
	}

	/**
	 * Builds the pop up.
	 */
	private void buildPopUp() {
		buildComboZone();
		panelPouUp = new JPanel();
		panelPouUp.setLayout(new GridBagLayout());

		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.fill = GridBagConstraints.BOTH;
		gbc.weightx = 1;

		// --------------- first row ---------------
		int idx = 1;
		// With idx set to 1, both labels sit in column 1 and the combo in column 2; column 0 gets
		// no component.
		gbc.gridx = idx;
		gbc.gridy = 0;
		gbc.insets.top = 0;
		gbc.insets.left = 0;
		gbc.insets.bottom = 0;
		gbc.insets.right = 0;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.fill = GridBagConstraints.NONE;
		gbc.weightx = 1;
		panelPouUp.add(new JLabel(ResourceManager.getString("commandsUser.forcingZone")), gbc);

		// --------------- second row ---------------
		gbc.gridx = idx;
		gbc.gridy = 1;
		gbc.insets.top = 5;
		gbc.insets.left = 0;
		gbc.insets.bottom = 0;
		gbc.insets.right = 0;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.fill = GridBagConstraints.NONE;
		gbc.weightx = 1;
		panelPouUp.add(new JLabel(ResourceManager.getString("commandsUser.forcingZone.selectZone")), gbc);
		gbc.gridx = idx + 1;
		gbc.gridy = 1;
		gbc.insets.top = 5;
		gbc.insets.left = 3;
		gbc.insets.bottom = 0;
		gbc.insets.right = 0;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.fill = GridBagConstraints.NONE;
		gbc.weightx = 1;
		panelPouUp.add(comboZone, gbc);
	}

	/**
	 * Builds the combo zone.
	 */
	private void buildComboZone() {
		comboZone = new AxsComboBox(loadDescriptorsZone());
		comboZone.setRenderer(new DescriptorComboRenderer());
		comboZone.setPreferredSize(new Dimension(200, 25));
	}

	/**
	 * Load zones.
	 *
	 * @return the items
	 */
	private Object[] loadDescriptorsZone() {
		// descriptor type 2: zones
		return GuiUtils.toArray(new BeanProvider((short) 2).getCollection());
	}

	/**
	 * Reload combo zone.
	 */
	private void reloadComboZone() {
		// The current choice is saved before the model is replaced, because setModel drops the old
		// selection.
		ZoneDescriptor selected = (ZoneDescriptor) comboZone.getSelectedItem();
		comboZone.setModel(new DefaultComboBoxModel(loadDescriptorsZone()));
		if (selected != null) {
			// The selection is matched by id rather than by object, so the same zone is chosen
			// again after the reload.
			comboZone.setSelectedItem(GuiUtils.findId(comboZone, selected.getId()));
		}
	}

	/**
	 * Command forcing zone.
	 */
	private void commandForcingZone() {
		// Reloading first makes the dialog list the zones as they are now.
		reloadComboZone();

		// 0 is the confirm answer of the dialog
		if (AxsDialogs.dialogConfirmCancel(new Object[] { panelPouUp }) != 0) {
			return;
		}

		ZoneDescriptor zone = (ZoneDescriptor) comboZone.getSelectedItem();
		// An empty combo, or no selection, ends the command without starting the worker.
		if (zone == null) {
			return;
		}

		// The worker runs on its own thread; reloadZone is called right after start and does not
		// wait for it to finish.
		new ChangeZoneUserWorker((SystemUserBean) getBean(), zone).start();
		reloadZone();
	}

	/**
	 * Reload zone.
	 */
	public void reloadZone() {
		// The sibling editor is looked up by name; when none is registered under that name, the
		// call does nothing.
		LastTransactionsEditor editor = (LastTransactionsEditor) getEditor("recentTransactions");
		if (editor != null) {
			editor.rebuildLastZone();
		}
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see java.awt.event.ActionListener#actionPerformed(java. awt.event.ActionEvent)
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
		if (e.getSource() instanceof JButton) {
			// compareTo returns 0 only for equal strings, so only the forcing-zone button starts
			// the command.
			if (((JButton) e.getSource()).getActionCommand().compareTo(COMMAND_FORCING_ZONE) == 0) {
				commandForcingZone();
			}
		}
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see axs.client.event.ObjectChangeListener# objectChanged(axs.client.event.ObjectChangeEvent)
	 */
	@Override
	public void objectChanged(ObjectChangeEvent event) {
		switch (event.getEventType()) {
		case 1: // changed
			// Only change events for this exact bean type and id enable the button; nothing in
			// this class disables it again.
			if ((event.getBeanType() == getBeanType()) && (event.getBeanId() == getBeanId())) {
				buttonZone.setEnabled(true);
			}
			break;
		default:
			break;
		}
	}

}
