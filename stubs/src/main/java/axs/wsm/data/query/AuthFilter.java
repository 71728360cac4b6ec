// Stand-in for axs.wsm.data.query.AuthFilter of the maker's library, outside this project.
package axs.wsm.data.query;

public class AuthFilter extends Filter {

	private static final long serialVersionUID = 1L;

	public AuthFilter() {
		super((short) 137);
	}


}
