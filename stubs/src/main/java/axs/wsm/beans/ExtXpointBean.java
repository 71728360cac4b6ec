// Stand-in for axs.wsm.beans.ExtXpointBean of the maker's library, outside this project: an Xpoint touch terminal.
package axs.wsm.beans;

import axs.db.types.xpoint.XPointTypology;

public class ExtXpointBean extends ExtAxsBean {

	private XPointTypology typology;
	private int netDeviceId;
	private int graphicCfgId;
	private int menuProfile;
	private int idleProfileId;

	public ExtXpointBean() {
		setType((short) 72);
	}

	public XPointTypology getTypology() {
		return typology;
	}

	public void setTypology(XPointTypology typology) {
		this.typology = typology;
	}

	public int getNetDeviceId() {
		return netDeviceId;
	}

	public void setNetDeviceId(int netDeviceId) {
		this.netDeviceId = netDeviceId;
	}

	public int getGraphicCfgId() {
		return graphicCfgId;
	}

	public void setGraphicCfgId(int graphicCfgId) {
		this.graphicCfgId = graphicCfgId;
	}

	public int getMenuProfile() {
		return menuProfile;
	}

	public void setMenuProfile(int menuProfile) {
		this.menuProfile = menuProfile;
	}

	public int getIdleProfileId() {
		return idleProfileId;
	}

	public void setIdleProfileId(int idleProfileId) {
		this.idleProfileId = idleProfileId;
	}
}
