// Stand-in for axs.wsm.data.query.X7Filter of the maker's library, outside this project.
package axs.wsm.data.query;

public class X7Filter extends LegacyDeviceFilter {

	private static final long serialVersionUID = 1L;

	public X7Filter() {
		super((short) 128);
	}


}
