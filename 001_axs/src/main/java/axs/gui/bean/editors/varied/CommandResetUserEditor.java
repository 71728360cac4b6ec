/*
 * Shows one button that asks the remote WSM service to reset the edited user, and reports the
 * result in an info or error dialog. build() creates the button and panel and registers this
 * editor as an object-change listener, and destroy() unregisters it, so the two calls pair up. The
 * button starts disabled when the bean id is 0 and is enabled once a matching change event of type
 * 1 arrives. getValue and setValue carry no value.
 */
package axs.gui.bean.editors.varied;

import axs.client.event.ObjectChangeEvent;
import axs.client.event.ObjectChangeListener;
import axs.gui.bean.editors.PropertyEditor;
import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.wsm.descriptor.BaseDescriptor;

import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.Serializable;
import java.rmi.RemoteException;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * PropertyEditor to execute the remote reset of the edited user.
 */
public class CommandResetUserEditor extends PropertyEditor implements ActionListener, ObjectChangeListener {
	
	/* Reset command. */
	private final String COMMAND_RESET = new String("reset");
	
	/* Main panel. */
	private JPanel panel;
	
	/* Reset command button. */
	private JButton buttonReset;

	/**
	 * @see axs.gui.bean.editors.PropertyEditor#getValue()
	 */
	public Object getValue() {
		// Returns null because the editor holds no property value and only triggers a command.
		return null;
	}
	
	/**
	 * @see axs.gui.bean.editors.PropertyEditor#setValue(Object)
	 */
	public void setValue(Object value) {
		// Do nothing
	}
	
	/**
	 * @see axs.gui.bean.editors.PropertyEditor#getComponentEditor()
	 */
	public JComponent getComponentEditor() {
		return this.panel;
	}
	
	/**
	 * @see axs.gui.bean.editors.PropertyEditor#build()
	 */
	public void build() {
		super.build();
		// Register listener
		this.register(this);
		// Reset command button
		this.buttonReset = new JButton();
		this.buttonReset.setPreferredSize(new Dimension(200, 25));
		this.buttonReset.setMargin(new Insets(1, 1, 1, 1));
		this.buttonReset.setText(ResourceManager.getString("commandsUser.reset"));
		this.buttonReset.addActionListener(this);
		this.buttonReset.setActionCommand(this.COMMAND_RESET);
		// An id of 0 leaves the button disabled until objectChanged enables it.
		this.buttonReset.setEnabled(this.getBeanId() != 0);
		// Main panel
		this.panel = new JPanel();
		this.panel.setLayout(new GridBagLayout());
		this.panel.add(this.buttonReset);
	}
	
	/**
	 * @see axs.gui.bean.editors.PropertyEditor#destroy()
	 */
	public void destroy() {
		super.destroy();
		// Unregister listener
		this.unregister(this);
	}

	/**
	 * Reset command: calls the WSM remote method for the edited user.
	 */
	private void commandReset() {
		// Remote method
		final BaseDescriptor wsm = ServiceManager.instance().getWsmBean();
		// Execute with parameter 
		int sysUserId = this.getBeanId();	
		// A negative id sends null parameters instead of a one-element array; for example, id 7
		// gives {7} and id -1 gives null.
		Serializable[] params = (sysUserId < 0) ? null : new Serializable[] { new Integer(sysUserId) };			
		try {
			ServiceManager.instance().executeRemoteMethod(wsm.getId(), wsm.getType(), "resetApbUser", params);
		} catch (RemoteException e) {
			GuiLogger.printEx(e);
			// The exception text is put into the localized failure message.
			AxsDialogs.errorDialog(ResourceManager.getString("Dialog.error.commandFailed", new Object[] { e.toString() }));
			// Returning here keeps the success dialog from also showing after a failure.
			return;
		}
		// No error on remote method exec
		AxsDialogs.infoDialog(ResourceManager.getString("Dialog.info.commandExecuted"));
	}
		
	/**
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed(ActionEvent event) {
		if (event.getSource() instanceof JButton) {
			JButton button = (JButton)event.getSource();
			// Only a button whose action command equals COMMAND_RESET triggers the reset, since
			// compareTo returns 0 only for equal strings.
			if (button.getActionCommand().compareTo(this.COMMAND_RESET) == 0) {
				this.commandReset();
			}
		}
	}
	
	/**
	 * @see axs.client.event.ObjectChangeListener#objectChanged(axs.client.event.ObjectChangeEvent)
	 */
	public void objectChanged(ObjectChangeEvent event) {
		// The event must have type 1 and the same bean type and id as this editor; nothing here
		// disables the button again.
		if (event.getEventType() == 1 &&
				event.getBeanType() == this.getBeanType() &&
				event.getBeanId() == this.getBeanId()) {
			this.buttonReset.setEnabled(true);
		}
	}

}
