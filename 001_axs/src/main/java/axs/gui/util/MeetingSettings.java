/*
 * Reads the meeting configuration group: the string keys default to empty, the result-status check
 * defaults to off, and the timeout defaults to 30000.
 */
package axs.gui.util;

public class MeetingSettings extends ConfigurationSettings {

	private static final long serialVersionUID = 1L;

	public static final String CFG_SETTINGS_NAME = "MEETING_CFG";

	public MeetingSettings() {
		super(CFG_SETTINGS_NAME);
	}

	public String getDefaultSociety() {
		return getString("defaultSociety", "");
	}

	/**
	 * An empty endpoint comes back when none is configured, so callers have to handle that case
	 * themselves.
	 */
	public String getToipWsTargetEndpoint() {
		return getString("toipWsTargetEndpoint", "");
	}

	public int getToipWsTimeout() {
		return getInt("toipWsTimeout", 30000);
	}

	public boolean isToipWsCheckResultStatus() {
		return getBoolean("toipWsCheckResultStatus", false);
	}

	public String getClearCodePrefix() {
		return getString("clearCodePrefix", "");
	}

	public String getWriterHeader() {
		return getString("writerHeader", "");
	}
}
