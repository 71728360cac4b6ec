// Stand-in for axs.wsm.data.query.Zta5SFilter of the maker's library, outside this project.
package axs.wsm.data.query;

public class Zta5SFilter extends ReaderFilter {

	private static final long serialVersionUID = 1L;

	public Zta5SFilter() {
		super((short) 107);
	}


}
