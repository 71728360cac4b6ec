// Stand-in for axs.wsm.data.query.ParentObjectFilter of the maker's library, outside this project.
package axs.wsm.data.query;

public class ParentObjectFilter extends Filter {

	private static final long serialVersionUID = 1L;

	private int parentId;

	public ParentObjectFilter() {
		super((short) 163);
	}

	public int getParentId() {
		return parentId;
	}

	public void setParentId(int parentId) {
		this.parentId = parentId;
	}

	public ParentObjectFilter(int parentId) {
		this();
		this.parentId = parentId;
	}
}
