// Stand-in for axs.wsm.data.query.TransitMultiFlowFilter of the maker's library, outside this project.
package axs.wsm.data.query;

public class TransitMultiFlowFilter extends Filter {

	private static final long serialVersionUID = 1L;

	private boolean enable;

	public TransitMultiFlowFilter() {
		super((short) 174);
		setBeanType((short) 257);
	}

	public boolean isEnable() {
		return enable;
	}

	public void setEnable(boolean enable) {
		this.enable = enable;
	}
}
