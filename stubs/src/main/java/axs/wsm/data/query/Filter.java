// Stand-in for axs.wsm.data.query.Filter of the maker's library, outside this project: what the client asks the server to read, with paging.
package axs.wsm.data.query;

import java.io.Serializable;

public class Filter implements Serializable {

	private static final long serialVersionUID = 1L;

	private final short filterType;
	private short beanType;
	private int site;
	private int orderOffset;
	private int orderLimit;
	private boolean countMode;

	public Filter() {
		this((short) 0);
	}

	protected Filter(short filterType) {
		this.filterType = filterType;
	}

	public short getFilterType() {
		return filterType;
	}

	public short getBeanType() {
		return beanType;
	}

	public void setBeanType(short beanType) {
		this.beanType = beanType;
	}

	public int getSite() {
		return site;
	}

	public void setSite(int site) {
		this.site = site;
	}

	public int getOrderOffset() {
		return orderOffset;
	}

	public void setOrderOffset(int orderOffset) {
		this.orderOffset = orderOffset;
	}

	public int getOrderLimit() {
		return orderLimit;
	}

	public void setOrderLimit(int orderLimit) {
		this.orderLimit = orderLimit;
	}

	public boolean isCountMode() {
		return countMode;
	}

	public void setCountMode(boolean countMode) {
		this.countMode = countMode;
	}
}
