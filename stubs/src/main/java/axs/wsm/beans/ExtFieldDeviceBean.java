// Stand-in for axs.wsm.beans.ExtFieldDeviceBean of the maker's library, outside this project: a field device (reader, door controller) with its typology and link.
package axs.wsm.beans;

import axs.util.DeviceLinkSettings;

public class ExtFieldDeviceBean extends ExtAxsBean {

	private byte typology;
	private DeviceLinkSettings linkSettings;
	private boolean tcp;
	private boolean osdp;

	public byte getTypology() {
		return typology;
	}

	public void setTypology(byte typology) {
		this.typology = typology;
	}

	public DeviceLinkSettings getLinkSettings() {
		return linkSettings;
	}

	public void setLinkSettings(DeviceLinkSettings linkSettings) {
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
