// Stand-in for axs.wsm.beans.ReportLayoutBean of the maker's library, outside this project: a report layout.
package axs.wsm.beans;

public class ReportLayoutBean extends ExtCoreBean {

	private byte[] blob;
	private short reportLayoutBeanType;

	public byte[] getBlob() {
		return blob;
	}

	public void setBlob(byte[] blob) {
		this.blob = blob;
	}

	public short getReportLayoutBeanType() {
		return reportLayoutBeanType;
	}

	public void setReportLayoutBeanType(short reportLayoutBeanType) {
		this.reportLayoutBeanType = reportLayoutBeanType;
	}
}
