// Stand-in for axs.wsm.beans.ReportLayoutBean of the maker's library, outside this project: a report layout.
package axs.wsm.beans;

public class ReportLayoutBean extends ExtCoreBean {

	private byte[] blob;

	public byte[] getBlob() {
		return blob;
	}

	public void setBlob(byte[] blob) {
		this.blob = blob;
	}
}
