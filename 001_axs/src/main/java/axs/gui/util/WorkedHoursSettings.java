/*
 * Configuration settings bound to WORKED_HOURS_CFG, with one typed accessor.
 */
package axs.gui.util;

public class WorkedHoursSettings extends ConfigurationSettings {

	private static final long serialVersionUID = 1L;

	public static final String CFG_SETTINGS_NAME = "WORKED_HOURS_CFG";

	public WorkedHoursSettings() {
		super(CFG_SETTINGS_NAME);
	}

	/**
	 * Reads workedHourTransFlag through getInt, passing 0 as the default.
	 */
	public int getWorkedHourTransFlag() {
		return getInt("workedHourTransFlag", 0);
	}
}
