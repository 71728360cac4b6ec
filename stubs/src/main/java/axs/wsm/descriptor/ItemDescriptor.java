// Stand-in for axs.wsm.descriptor.ItemDescriptor of the maker's library, outside this project.
package axs.wsm.descriptor;

public class ItemDescriptor extends ChildDescriptor {

	private static final long serialVersionUID = 1L;

	private int position;
	private boolean idleCapable;
	private int sortOrder;

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public boolean isIdleCapable() {
		return idleCapable;
	}

	public void setIdleCapable(boolean idleCapable) {
		this.idleCapable = idleCapable;
	}

	public int getSortOrder() {
		return sortOrder;
	}

	public void setSortOrder(int sortOrder) {
		this.sortOrder = sortOrder;
	}
}
