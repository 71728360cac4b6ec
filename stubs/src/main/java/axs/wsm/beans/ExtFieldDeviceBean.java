// Stand-in for axs.wsm.beans.ExtFieldDeviceBean of the maker's library, outside this project: a field device (reader, door controller) with its typology and link.
package axs.wsm.beans;

import axs.object.beans.LinkSettings;

public class ExtFieldDeviceBean extends ExtAxsBean {

	private byte typology;
	private LinkSettings linkSettings;
	private boolean tcp;
	private boolean osdp;

	public byte getTypology() {
		return typology;
	}

	public void setTypology(byte typology) {
		this.typology = typology;
	}

	public LinkSettings getLinkSettings() {
		return linkSettings;
	}

	public void setLinkSettings(LinkSettings linkSettings) {
		this.linkSettings = linkSettings;
	}

	public boolean isTcp() {
		return tcp;
	}

	public void setTcp(boolean tcp) {
		this.tcp = tcp;
	}

	public boolean isOsdp() {
		return osdp;
	}

	public void setOsdp(boolean osdp) {
		this.osdp = osdp;
	}
}
