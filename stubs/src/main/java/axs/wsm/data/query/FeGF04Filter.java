// Stand-in for axs.wsm.data.query.FeGF04Filter of the maker's library, outside this project.
package axs.wsm.data.query;

public class FeGF04Filter extends ReaderFilter {

	private static final long serialVersionUID = 1L;

	public FeGF04Filter() {
		super((short) 85);
	}


}
