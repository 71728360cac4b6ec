// Stand-in for axs.wsm.data.query.FeDO04Filter of the maker's library, outside this project.
package axs.wsm.data.query;

public class FeDO04Filter extends ReaderFilter {

	private static final long serialVersionUID = 1L;

	public FeDO04Filter() {
		super((short) 75);
	}


}
