// Stand-in for axs.wsm.data.query.MultiControllableFilter of the maker's library, outside this project.
package axs.wsm.data.query;

public class MultiControllableFilter extends Filter {

	private static final long serialVersionUID = 1L;

	private boolean sortByName;
	private short[] typesId;

	public MultiControllableFilter() {
		super((short) 159);
	}

	public boolean isSortByName() {
		return sortByName;
	}

	public void setSortByName(boolean sortByName) {
		this.sortByName = sortByName;
	}

	public short[] getTypesId() {
		return typesId;
	}

	public void setTypesId(short[] typesId) {
		this.typesId = typesId;
	}
}
