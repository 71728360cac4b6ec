// Stand-in for axs.wsm.data.query.Zta5SKFilter of the maker's library, outside this project.
package axs.wsm.data.query;

public class Zta5SKFilter extends ReaderFilter {

	private static final long serialVersionUID = 1L;

	public Zta5SKFilter() {
		super((short) 108);
	}


}
