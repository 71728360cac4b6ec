// Stand-in for axs.wsm.beans.ExtXioBean of the maker's library, outside this project: an XIO controller.
package axs.wsm.beans;

import axs.object.beans.ChorusTerminalSettings;
import axs.object.beans.LinkSettings;

public class ExtXioBean extends ExtAxsBean {

	private boolean sendAccessControlTables;
	private LinkSettings linkSettings = new LinkSettings();
	private boolean sendConfiguration;
	private ChorusTerminalSettings terminalSettings = new ChorusTerminalSettings();

	public boolean isSendAccessControlTables() {
		return sendAccessControlTables;
	}

	public void setSendAccessControlTables(boolean sendAccessControlTables) {
		this.sendAccessControlTables = sendAccessControlTables;
	}

	public LinkSettings getLinkSettings() {
		return linkSettings;
	}

	public void setLinkSettings(LinkSettings linkSettings) {
		this.linkSettings = linkSettings;
	}

	public boolean isSendConfiguration() {
		return sendConfiguration;
	}

	public void setSendConfiguration(boolean sendConfiguration) {
		this.sendConfiguration = sendConfiguration;
	}

	public ChorusTerminalSettings getTerminalSettings() {
		return terminalSettings;
	}

	public void setTerminalSettings(ChorusTerminalSettings terminalSettings) {
		this.terminalSettings = terminalSettings;
	}
}
