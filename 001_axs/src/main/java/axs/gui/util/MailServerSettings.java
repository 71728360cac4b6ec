/*
 * Reads the e-mail server configuration group, supplying a built-in subject and body for test
 * messages when those keys are unset.
 */
package axs.gui.util;

public class MailServerSettings extends ConfigurationSettings {

	private static final long serialVersionUID = 1L;

	public static final String EMAIL_SERVER_SETTINGS_NAME = "EMAIL_SERVER_CFG";

	public MailServerSettings() {
		super(EMAIL_SERVER_SETTINGS_NAME);
	}

	public String getTestEmailSubject() {
		return getString("testEmailSubject", "AXS test e-mail");
	}

	public String getTestEmailBody() {
		return getString("testEmailBody", "This is a test e-mail sent by the AXS workbench.");
	}
}
