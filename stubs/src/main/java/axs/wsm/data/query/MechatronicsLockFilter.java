// Stand-in for axs.wsm.data.query.MechatronicsLockFilter of the maker's library, outside this project.
package axs.wsm.data.query;

public class MechatronicsLockFilter extends Filter {

	private static final long serialVersionUID = 1L;

	public MechatronicsLockFilter() {
		super((short) 157);
		setBeanType((short) 166);
	}


}
