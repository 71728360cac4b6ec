/*
 * Configuration settings bound to the name UNWELCOME_CFG; all other behaviour comes from
 * ConfigurationSettings.
 */
package axs.gui.util;

public class UnwelcomeSettings extends ConfigurationSettings {

	private static final long serialVersionUID = 1L;

	public static final String CFG_SETTINGS_NAME = "UNWELCOME_CFG";

	public UnwelcomeSettings() {
		super(CFG_SETTINGS_NAME);
	}
}
