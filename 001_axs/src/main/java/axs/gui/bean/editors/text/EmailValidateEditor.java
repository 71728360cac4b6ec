/*
 * Edits an e-mail address in a text field next to a test button that sends a test message to the
 * typed address. build loads the mail server settings once to get the default subject and body. On
 * a click, the address is checked against a pattern. If it matches, a sendEmail command runs
 * against the server bean with the subject, the body and that single recipient.
 */
package axs.gui.bean.editors.text;

import axs.gui.commands.CommandManager;
import axs.gui.commands.GuiRemoteIntrospector;
import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.swing.AxsButton;
import axs.gui.swing.AxsPanel;
import axs.gui.util.GuiLogger;
import axs.gui.util.MailServerSettings;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.Serializable;
import java.util.regex.Pattern;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JPanel;

public class EmailValidateEditor extends TextFieldEditor implements ActionListener
{
	// attributes -----------------------------------------------------------------------------------------------------
	protected AxsButton testButton;
	protected String subject;
	protected String body;
	private MailServerSettings settings;
	
	public void build() {
		super.build();
		testButton = new AxsButton(ResourceManager.getString("Test.email.button"));
		testButton.addActionListener(this);
		testButton.setPreferredSize(new Dimension(60,25));
		// Settings are loaded into the new object by name; its subject and body are the defaults
		// unless setEmailParameters replaces them.
		settings = new MailServerSettings();
		ServiceManager.instance().loadSettings(MailServerSettings.EMAIL_SERVER_SETTINGS_NAME, settings);
		this.subject = settings.getTestEmailSubject();
		this.body = settings.getTestEmailBody();
	}

	/**
	 * Builds a new panel on every call, always holding the same field and button.
	 */
	public JComponent getComponentEditor() {
		JPanel panel = new AxsPanel();
		panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));
		panel.add(textField);
		panel.add(Box.createRigidArea(new Dimension(5, 0)));
		panel.add(testButton);
		return panel;
	}
	
	public void setEnabled(boolean bool){
		super.setEnabled(bool);
		testButton.setEnabled(bool);
	}

	public void actionPerformed(ActionEvent e) {
		if (e.getSource().equals(testButton)) {
			final String to = textField.getText().trim();
			if (!Pattern.matches("^[\\w\\.\\-\\_]+@([\\w\\-\\_]+\\.)+[A-Za-z]{2,4}$", to)) {
				AxsDialogs.errorDialog(ResourceManager.getString("FormException.invalidEmail"));
			} else{
				setEmailParameters();
				CommandManager.executeCommand(GuiRemoteIntrospector.getCommand((short) 8, "sendEmail"),
						ServiceManager.instance().getWsmBean(), 
						new Serializable[] { subject, body,  new String[] { to }});
			}
		}
	}

	private void setEmailParameters(){
		try{
			// A failure while reading the sibling editors is logged, and the send then goes ahead
			// with whatever subject and body are set.
			if(getBeanType() == 150){ //supervisor user
				subject = getViewer().getEditor("mailTitleSupervisor").getValue().toString();
				body =getViewer().getEditor("mailBodySupervisor").getValue().toString();
			}
		}catch(Exception e){
			GuiLogger.error(this.getClass(), e.getMessage());
		}

	}
}
