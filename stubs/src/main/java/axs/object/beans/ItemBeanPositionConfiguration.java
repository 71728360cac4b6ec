// Stand-in for axs.object.beans.ItemBeanPositionConfiguration of the maker's library, outside this project.
package axs.object.beans;

import axs.util.ExtDbType;

public class ItemBeanPositionConfiguration extends ExtDbType {

	private static final long serialVersionUID = 1L;

	private int row;
	private int column;
	private int page;

	public int getRow() {
		return row;
	}

	public void setRow(int row) {
		this.row = row;
	}

	public int getColumn() {
		return column;
	}

	public void setColumn(int column) {
		this.column = column;
	}

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}
}
