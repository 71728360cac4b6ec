// Stand-in for axs.object.beans.LegacyDeviceSettings of the maker's library, outside this project: the link and terminal settings of a legacy device.
package axs.object.beans;

import java.io.Serializable;

public class LegacyDeviceSettings implements Serializable {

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
}
