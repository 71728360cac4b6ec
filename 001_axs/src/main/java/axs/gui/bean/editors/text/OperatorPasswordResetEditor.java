/*
 * Builds a property editor whose component is a horizontal panel holding a button that resets the
 * password of the human user linked to the edited operator. build must run before
 * getComponentEditor, because it creates the button that the panel shows, and it loads plant
 * settings and the linked user through ServiceManager. Clicking the button rereads that user,
 * checks the email format, asks for confirmation and sends an OperatorsAssociationCommand, with
 * mail sending taken from the plant settings.
 */
package axs.gui.bean.editors.text;

import axs.client.CommandResult;
import axs.client.OperatorsAssociationCommand;
import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.swing.AxsButton;
import axs.gui.swing.AxsPanel;
import axs.gui.util.GuiLogger;
import axs.gui.util.PlantSettings;
import axs.wsm.beans.HumanUserBean;
import axs.wsm.beans.OperatorBean;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.rmi.RemoteException;
import java.util.regex.Pattern;

import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Editor offering a button that resets the password of the user
 * linked to the operator.
 */
public class OperatorPasswordResetEditor
	extends TextFieldEditor 
    implements ActionListener {

	protected AxsButton resetPwdButton;
    private OperatorBean operatorBean;
    private HumanUserBean huBean;
    private PlantSettings plantSettings;
    private JPanel panel;
    public static final int PWD_RANDOM = 0;
    public static final int PWD_LOGIN = 1;

	/**
	 * Override base class to build must have GUI elements. 
	 */
	@Override
	public void build() {
		super.build();
		resetPwdButton = new AxsButton(ResourceManager.getString("Operator.resetPasswordButton"));
		resetPwdButton.addActionListener(this);
		resetPwdButton.setPreferredSize(new Dimension(300, 25));
	
		plantSettings = new PlantSettings();
		operatorBean = (OperatorBean)getBean();
		ServiceManager sm = ServiceManager.instance();		
		sm.loadSettings(PlantSettings.CFG_SETTINGS_NAME, plantSettings);
		// reloadUser reads operatorBean and plantSettings, so both must be set before this call.
		reloadUser();
	}

	/**
     * Override superclass method to place the reset button on a horizontal panel.
     * @return the component editor
     */
    @Override
	public JComponent getComponentEditor() {
    	// A new panel is built on each call, so earlier panels still hold the same button.
    	panel = new AxsPanel();
    	panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));
        panel.add(resetPwdButton);
        return panel;
	}

	private void reloadUser() {
		// The button is enabled only for an operator with a positive system user id while
		// linked-operator email is on; otherwise huBean keeps its previous value.
		if(operatorBean.getSystemUserId() > 0 && plantSettings.isCreateLinkedOperatorEmailEnabled()) {
			try {
				huBean = (HumanUserBean)ServiceManager
					.instance()
					.readBean(operatorBean.getSystemUserId(), (short)34);
				resetPwdButton.setEnabled(true);
			} 
			catch (RemoteException e) {
				// A failed read is logged and leaves the button disabled.
				GuiLogger.printEx(e);
				resetPwdButton.setEnabled(false);
			}
		}
		else
			resetPwdButton.setEnabled(false);
	}

	@Override
	public void actionPerformed(ActionEvent evt) {
		if (evt.getSource().equals(resetPwdButton)) {
		    // The user is reread so the check below uses the current email.
		    reloadUser();
			final String email = huBean.getEmail();
			int returnValue = 1;
			if (email == null || !Pattern.matches("^[\\w\\.\\-\\_]+@([\\w\\-\\_]+\\.)+[A-Za-z]{2,4}$", email)) {
    			final String errorMsg = ResourceManager.getString("operator.operationGroup.wizard.resetPwdFailed");
    			AxsDialogs.errorDialog(errorMsg + " ; " + email);
    			return;
			}
			final boolean sendMail;
			if(plantSettings.isCreateLinkedOperatorEmailEnabled()) {
				sendMail = true;
				returnValue = AxsDialogs.dialogConfirmCancel(
					new Object[] {ResourceManager.getString("Operator.dialog.passwordReset") +
					" : " +	email}
				);
			}
			else {
				sendMail = false;
				returnValue = AxsDialogs.dialogConfirmCancel(new Object[] {ResourceManager.getString("Operator.dialog.passwordResetOnly")});
			}
			// A dialog result of 1 ends here without sending any command.
			if (returnValue == 1)
				return;
			ServiceManager sm = ServiceManager.instance();
			OperatorsAssociationCommand cmd = new OperatorsAssociationCommand((byte)55);
			cmd.setSendMail(sendMail);
			cmd.setBean(huBean);
			try {
				final CommandResult cr = sm.beanCommand(cmd);
				// A dialog is shown only for a non-null result, no exception and a true Boolean;
				// any other outcome shows nothing.
				if(cr.getResult() != null  && cr.getException() == null)
					if (((Boolean)cr.getResult()).booleanValue()) {
						if(plantSettings.isCreateLinkedOperatorEmailEnabled())
							AxsDialogs.infoDialog(ResourceManager.getString("Operator.dialog.mailSentTo") + " " + huBean.getEmail());
						else
							AxsDialogs.infoDialog(ResourceManager.getString("Operator.dialog.passwordResetDone"));
					}
			} catch (RemoteException e1) {}
		}		
	}
}
