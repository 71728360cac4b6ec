// Stand-in for axs.wsm.descriptor.ChildDescriptor of the maker's library, outside this project: the descriptor of a bean that has a parent.
package axs.wsm.descriptor;

public class ChildDescriptor extends BaseDescriptor {

	private static final long serialVersionUID = 1L;

	private int parentId;
	private int company;

	public ChildDescriptor() {
	}

	public ChildDescriptor(int id, short type, int parentId) {
		super(id, type);
		this.parentId = parentId;
	}

	public int getParentId() {
		return parentId;
	}

	public void setParentId(int parentId) {
		this.parentId = parentId;
	}

	public int getCompany() {
		return company;
	}

	public void setCompany(int company) {
		this.company = company;
	}
}
