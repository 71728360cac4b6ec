// Stand-in for axs.db.types.InternalApplication of the maker's library, outside this project: the applications built into the terminals.
package axs.db.types;

public enum InternalApplication {
	NO_APPLICATION(""),
	IA_HALT("halt"),
	IA_REBOOT("reboot"),
	IA_MONOSCOPE("monoscope"),
	IA_LED_TEST("ledTest"),
	IA_PLANT_STATUS("plantStatus"),
	IA_IMAGE_DISPLAY("imageDisplay"),
	IA_GATE_CONTROL("gateControl"),
	IA_OUTPUT_CONTROL("outputControl"),
	IA_SYS_INFO_PANEL("sysInfoPanel"),
	IA_INTERCOM("intercom"),
	IA_COUNTER_ACTIVE("counterActive"),
	IA_COUNTER_DISACTIVE("counterDisactive"),
	IA_COUNTER_RESET("counterReset"),
	IA_COUNTER_ACTIVE_RESET("counterActiveReset"),
	IA_COUNTER_SHOW_TRANSIT("counterShowTransit"),
	IA_COUNTER_SHOW_INCREMENT("counterShowIncrement"),
	IA_COUNTER_CONSOLE("counterConsole"),
	IA_PANEL_INFO("panelInfo"),
	IA_STANDARD_HTML_PAGE("standardHtmlPage"),
	IA_APPLICATION_TOTAL_REASON_PRINTING("applicationTotalReasonPrinting"),
	IA_MUSTER_STATION("musterStation"),
	IA_INPUT_ZONE_MANAGEMENT("inputZoneManagement"),
	IA_USER_ZONE_DUMP("userZoneDump"),
	IA_SELECTOR_MANAGEMENT("selectorManagement"),
	IA_APPLICATION_TERM_CONFIG("applicationTermConfig"),
	IA_LANGUAGE_SELECTOR("languageSelector"),
	IA_ZONE_COUNTER("zoneCounter"),
	IA_AUTO_CHECKIN("autoCheckin"),
	IA_CODE_SWIPE("codeSwipe"),
	IA_MUSTER_STATION_OFFLINE("musterStationOffline"),
	IA_STANDARD_BROWSER("standardBrowser"),
	IA_APPLICATION_BROWSER("applicationBrowser"),
	IA_APPLICATION_HTML_PAGE("applicationHtmlPage");

	private final String applicationName;

	private InternalApplication(String applicationName) {
		this.applicationName = applicationName;
	}

	public String getApplicationName() {
		return applicationName;
	}

	public String getLabelName() {
		return "InternalApplication." + name();
	}
}
