// Stand-in for axs.wsm.data.query.IdFilter of the maker's library, outside this project: reads the beans with the given ids.
package axs.wsm.data.query;

public class IdFilter extends Filter {

	private static final long serialVersionUID = 1L;

	private int[] ids;
	private boolean orderById;

	public IdFilter() {
		super((short) 2);
	}

	public IdFilter(int id) {
		this(new int[] { id });
	}

	public IdFilter(int[] ids) {
		this();
		this.ids = ids;
	}

	public int[] getIds() {
		return ids;
	}

	public void setIds(int[] ids) {
		this.ids = ids;
	}

	public void setId(int id) {
		this.ids = new int[] { id };
	}

	public boolean isOrderById() {
		return orderById;
	}

	public void setOrderById(boolean orderById) {
		this.orderById = orderById;
	}
}
