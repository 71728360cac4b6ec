// Stand-in for axs.wsm.beans.ExtXpointBean of the maker's library, outside this project: an Xpoint touch terminal.
package axs.wsm.beans;

import axs.db.types.xpoint.CounterCfg;
import axs.db.types.xpoint.XPointTypology;

public class ExtXpointBean extends ExtAxsBean {

	private XPointTypology typology;
	private int netDeviceId;
	private int graphicCfgId;
	private int menuProfile;
	private int idleProfileId;
	private boolean ta;
	private boolean taPanel;
	private boolean hiContrast;
	private int videoContrast;
	private int attendancePosition;
	private boolean mandatoryReason;
	private boolean manualDirection;
	private CounterCfg counterCfg = new CounterCfg();
	private int ringCamera;
	private int ringLayer;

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

	public boolean isTa() {
		return ta;
	}

	public void setTa(boolean ta) {
		this.ta = ta;
	}

	public boolean isTaPanel() {
		return taPanel;
	}

	public void setTaPanel(boolean taPanel) {
		this.taPanel = taPanel;
	}

	public boolean isHiContrast() {
		return hiContrast;
	}

	public void setHiContrast(boolean hiContrast) {
		this.hiContrast = hiContrast;
	}

	public int getVideoContrast() {
		return videoContrast;
	}

	public void setVideoContrast(int videoContrast) {
		this.videoContrast = videoContrast;
	}

	public int getAttendancePosition() {
		return attendancePosition;
	}

	public void setAttendancePosition(int attendancePosition) {
		this.attendancePosition = attendancePosition;
	}

	public boolean isMandatoryReason() {
		return mandatoryReason;
	}

	public void setMandatoryReason(boolean mandatoryReason) {
		this.mandatoryReason = mandatoryReason;
	}

	public boolean isManualDirection() {
		return manualDirection;
	}

	public void setManualDirection(boolean manualDirection) {
		this.manualDirection = manualDirection;
	}

	public CounterCfg getCounterCfg() {
		return counterCfg;
	}

	public void setCounterCfg(CounterCfg counterCfg) {
		this.counterCfg = counterCfg;
	}

	public int getRingCamera() {
		return ringCamera;
	}

	public void setRingCamera(int ringCamera) {
		this.ringCamera = ringCamera;
	}

	public int getRingLayer() {
		return ringLayer;
	}

	public void setRingLayer(int ringLayer) {
		this.ringLayer = ringLayer;
	}
}
