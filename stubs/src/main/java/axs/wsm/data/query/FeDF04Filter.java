// Stand-in for axs.wsm.data.query.FeDF04Filter of the maker's library, outside this project.
package axs.wsm.data.query;

public class FeDF04Filter extends ReaderFilter {

	private static final long serialVersionUID = 1L;

	public FeDF04Filter() {
		super((short) 84);
	}


}
