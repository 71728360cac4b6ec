// Stand-in for axs.object.beans.SemiAutomaticSettings of the maker's library, outside this project.
package axs.object.beans;

import axs.util.ExtDbType;

public class SemiAutomaticSettings extends ExtDbType {

	private static final long serialVersionUID = 1L;

	private int stationId;
	private int cameraId;
	private boolean displayOnly;
	private boolean confirmAuthUser;
	private boolean confirmNotAuthUser;
	private int replyTimeout;
	private int degradedModeBehavior;
	private int startActionId;
	private boolean multiSemiAuto;
	private int firstMultiSemiAutoReaderId;
	private int[] otherMultiSemiAutoReaderIds;

	public int getStationId() {
		return stationId;
	}

	public void setStationId(int stationId) {
		this.stationId = stationId;
	}

	public int getCameraId() {
		return cameraId;
	}

	public void setCameraId(int cameraId) {
		this.cameraId = cameraId;
	}

	public boolean isDisplayOnly() {
		return displayOnly;
	}

	public void setDisplayOnly(boolean displayOnly) {
		this.displayOnly = displayOnly;
	}

	public boolean isConfirmAuthUser() {
		return confirmAuthUser;
	}

	public void setConfirmAuthUser(boolean confirmAuthUser) {
		this.confirmAuthUser = confirmAuthUser;
	}

	public boolean isConfirmNotAuthUser() {
		return confirmNotAuthUser;
	}

	public void setConfirmNotAuthUser(boolean confirmNotAuthUser) {
		this.confirmNotAuthUser = confirmNotAuthUser;
	}

	public int getReplyTimeout() {
		return replyTimeout;
	}

	public void setReplyTimeout(int replyTimeout) {
		this.replyTimeout = replyTimeout;
	}

	public int getDegradedModeBehavior() {
		return degradedModeBehavior;
	}

	public void setDegradedModeBehavior(int degradedModeBehavior) {
		this.degradedModeBehavior = degradedModeBehavior;
	}

	public int getStartActionId() {
		return startActionId;
	}

	public void setStartActionId(int startActionId) {
		this.startActionId = startActionId;
	}

	public boolean isMultiSemiAuto() {
		return multiSemiAuto;
	}

	public void setMultiSemiAuto(boolean multiSemiAuto) {
		this.multiSemiAuto = multiSemiAuto;
	}

	public int getFirstMultiSemiAutoReaderId() {
		return firstMultiSemiAutoReaderId;
	}

	public void setFirstMultiSemiAutoReaderId(int firstMultiSemiAutoReaderId) {
		this.firstMultiSemiAutoReaderId = firstMultiSemiAutoReaderId;
	}

	public int[] getOtherMultiSemiAutoReaderIds() {
		return otherMultiSemiAutoReaderIds;
	}

	public void setOtherMultiSemiAutoReaderIds(int[] otherMultiSemiAutoReaderIds) {
		this.otherMultiSemiAutoReaderIds = otherMultiSemiAutoReaderIds;
	}
}
