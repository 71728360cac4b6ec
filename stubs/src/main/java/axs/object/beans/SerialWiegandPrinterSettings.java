// Stand-in for axs.object.beans.SerialWiegandPrinterSettings of the maker's library, outside this project.
package axs.object.beans;

import axs.util.ExtDbType;

public class SerialWiegandPrinterSettings extends ExtDbType {

	private static final long serialVersionUID = 1L;

	private String[] listPrinterRow;
	private int lineFeeds;
	private int cutType;
	private String header;
	private String subHeader;
	private String dateFormat;

	public String[] getListPrinterRow() {
		return listPrinterRow;
	}

	public void setListPrinterRow(String[] listPrinterRow) {
		this.listPrinterRow = listPrinterRow;
	}

	public int getLineFeeds() {
		return lineFeeds;
	}

	public void setLineFeeds(int lineFeeds) {
		this.lineFeeds = lineFeeds;
	}

	public int getCutType() {
		return cutType;
	}

	public void setCutType(int cutType) {
		this.cutType = cutType;
	}

	public String getHeader() {
		return header;
	}

	public void setHeader(String header) {
		this.header = header;
	}

	public String getSubHeader() {
		return subHeader;
	}

	public void setSubHeader(String subHeader) {
		this.subHeader = subHeader;
	}

	public String getDateFormat() {
		return dateFormat;
	}

	public void setDateFormat(String dateFormat) {
		this.dateFormat = dateFormat;
	}
}
