// Stand-in for axs.wsm.data.query.FeGA04Filter of the maker's library, outside this project.
package axs.wsm.data.query;

public class FeGA04Filter extends ReaderFilter {

	private static final long serialVersionUID = 1L;

	public FeGA04Filter() {
		super((short) 74);
	}


}
