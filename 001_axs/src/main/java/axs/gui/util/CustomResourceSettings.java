/*
 * Configuration settings group stored under the CUSTOM_RESOURCE_CFG tag, with no typed accessors
 * of its own.
 */
package axs.gui.util;

public class CustomResourceSettings extends ConfigurationSettings {

	private static final long serialVersionUID = 1L;

	public static final String CFG_SETTINGS_NAME = "CUSTOM_RESOURCE_CFG";

	public CustomResourceSettings() {
		super(CFG_SETTINGS_NAME);
	}
}
