// Stand-in for axs.wsm.data.query.MechatronicsLockFilter of the maker's library, outside this project.
package axs.wsm.data.query;

public class MechatronicsLockFilter extends Filter {

	private static final long serialVersionUID = 1L;

	private String name;

	public MechatronicsLockFilter() {
		super((short) 157);
		setBeanType((short) 166);
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
