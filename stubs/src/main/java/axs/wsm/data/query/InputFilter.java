// Stand-in for axs.wsm.data.query.InputFilter of the maker's library, outside this project.
package axs.wsm.data.query;

public class InputFilter extends DeviceFilter {

	private static final long serialVersionUID = 1L;

	public InputFilter() {
		super((short) 56);
	}


}
