/*
 * Reads per-type switches for automatic codes and site selection from the AUTOMATIC_CODES_CFG
 * settings; each check returns false when the settings object is null.
 */
package axs.gui.util;

public class AutomaticCodesSettings extends ConfigurationSettings {

	private static final long serialVersionUID = 1L;

	public static final String CFG_SETTINGS_NAME = "AUTOMATIC_CODES_CFG";

	public AutomaticCodesSettings() {
		super(CFG_SETTINGS_NAME);
	}

	public static boolean isAutoCardCodeEnabled(AutomaticCodesSettings settings, byte cardType) {
		// The key is the prefix plus the numeric type, so card type 2 reads autoCardCode.2.
		return settings != null && settings.getBoolean("autoCardCode." + cardType, false);
	}

	public static boolean isAutoIdentifierEnabled(AutomaticCodesSettings settings, short userType) {
		return settings != null && settings.getBoolean("autoIdentifier." + userType, false);
	}

	public static boolean isAutoSiteSelectionEnabled(AutomaticCodesSettings settings, byte cardType, int site) {
		if (settings == null) {
			return false;
		}
		// The value is a comma list of site numbers or *; "1, 3" matches site 3 after trimming,
		// while a missing key yields "" and matches nothing.
		String sites = settings.getString("autoSiteSelection." + cardType, "");
		for (String s : sites.split(",")) {
			s = s.trim();
			if (s.equals("*") || s.equals(String.valueOf(site))) {
				return true;
			}
		}
		return false;
	}
}
