// Stand-in for axs.object.beans.LegacyDeviceSettings of the maker's library, outside this project: the link and terminal settings of a legacy device; read as link settings, it answers those of its link.
package axs.object.beans;

import axs.object.beans.chorus.ScheduledCall;

public class LegacyDeviceSettings extends LinkSettings {

	private static final long serialVersionUID = 1L;

	private LinkSettings linkSettings;
	private ChorusTerminalSettings terminalSettings;

	public LegacyDeviceSettings() {
		this(new LinkSettings(), new ChorusTerminalSettings());
	}

	public LegacyDeviceSettings(LinkSettings linkSettings, ChorusTerminalSettings terminalSettings) {
		this.linkSettings = linkSettings;
		this.terminalSettings = terminalSettings;
	}

	public LinkSettings getLinkSettings() {
		return linkSettings;
	}

	public void setLinkSettings(LinkSettings linkSettings) {
		this.linkSettings = linkSettings;
	}

	public ChorusTerminalSettings getTerminalSettings() {
		return terminalSettings;
	}

	public void setTerminalSettings(ChorusTerminalSettings terminalSettings) {
		this.terminalSettings = terminalSettings;
	}

	public byte getLinkType() {
		return linkSettings.getLinkType();
	}

	public boolean isModem() {
		return linkSettings.isModem();
	}

	public String getIpAddress() {
		return linkSettings.getIpAddress();
	}

	public String getPhoneNumber() {
		return linkSettings.getPhoneNumber();
	}

	public byte getModemId() {
		return linkSettings.getModemId();
	}

	public ScheduledCall getScheduledCalls() {
		return linkSettings.getScheduledCalls();
	}
}
