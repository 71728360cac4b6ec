// Stand-in for axs.wsm.data.query.OutputFilter of the maker's library, outside this project.
package axs.wsm.data.query;

public class OutputFilter extends DeviceFilter {

	private static final long serialVersionUID = 1L;

	private boolean includeDisabled;

	public OutputFilter() {
		super((short) 57);
	}

	public boolean isIncludeDisabled() {
		return includeDisabled;
	}

	public void setIncludeDisabled(boolean includeDisabled) {
		this.includeDisabled = includeDisabled;
	}
}
