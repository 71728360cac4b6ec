// Stand-in for axs.wsm.descriptor.CounterDescriptor of the maker's library, outside this project.
package axs.wsm.descriptor;

public class CounterDescriptor extends BaseDescriptor {

	private static final long serialVersionUID = 1L;

	private int count;

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}
}
