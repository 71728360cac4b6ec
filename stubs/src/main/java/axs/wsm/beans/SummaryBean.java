// Stand-in for axs.wsm.beans.SummaryBean of the maker's library, outside this project: a summary of objects.
package axs.wsm.beans;

public class SummaryBean extends ExtCoreBean {

	private int[] summarizedObjects = new int[0];
	private int summarizedType;
	private byte depthLevel;
	private boolean composite;
	private String deviceNotes;

	public int[] getSummarizedObjects() {
		return summarizedObjects;
	}

	public void setSummarizedObjects(int[] summarizedObjects) {
		this.summarizedObjects = summarizedObjects;
	}

	public int getSummarizedType() {
		return summarizedType;
	}

	public void setSummarizedType(int summarizedType) {
		this.summarizedType = summarizedType;
	}

	public byte getDepthLevel() {
		return depthLevel;
	}

	public void setDepthLevel(byte depthLevel) {
		this.depthLevel = depthLevel;
		this.composite = depthLevel > 0;
	}

	public boolean isComposite() {
		return composite;
	}

	public void setComposite(boolean composite) {
		this.composite = composite;
	}

	public String getDeviceNotes() {
		return deviceNotes;
	}

	public void setDeviceNotes(String deviceNotes) {
		this.deviceNotes = deviceNotes;
	}
}
