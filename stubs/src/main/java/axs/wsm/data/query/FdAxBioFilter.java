// Stand-in for axs.wsm.data.query.FdAxBioFilter of the maker's library, outside this project.
package axs.wsm.data.query;

public class FdAxBioFilter extends ReaderFilter {

	private static final long serialVersionUID = 1L;

	public FdAxBioFilter() {
		super((short) 76);
	}


}
