/*
 * Passes XPASS_CFG as its name to ConfigurationSettings and reads two options through the
 * inherited getters, with an empty string and false as their second arguments.
 */
package axs.wsm.data;

import axs.gui.util.ConfigurationSettings;

public class XPassSettings extends ConfigurationSettings {

	private static final long serialVersionUID = 1L;

	public static final String XPASS_SETTINGS_NAME = "XPASS_CFG";

	public XPassSettings() {
		super(XPASS_SETTINGS_NAME);
	}

	public String getSafetyLabel() {
		return getString("safetyLabel", "");
	}

	public boolean isShowAdressBookMarginalFields() {
		return getBoolean("showAdressBookMarginalFields", false);
	}
}
