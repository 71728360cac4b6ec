/*
 * Configuration settings bound to the name TOTEM_CFG; all other behaviour comes from
 * ConfigurationSettings.
 */
package axs.gui.util;

public class TotemSettings extends ConfigurationSettings {

	private static final long serialVersionUID = 1L;

	public static final String CFG_SETTINGS_NAME = "TOTEM_CFG";

	public TotemSettings() {
		super(CFG_SETTINGS_NAME);
	}
}
