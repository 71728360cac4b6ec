// Stand-in for axs.wsm.data.query.ReaderFilter of the maker's library, outside this project.
package axs.wsm.data.query;

public class ReaderFilter extends DeviceFilter {

	private static final long serialVersionUID = 1L;
	private String fsVersion;

	public ReaderFilter() {
		this((short) 61);
	}

	protected ReaderFilter(short filterType) {
		super(filterType);
	}

	public String getFsVersion() {
		return fsVersion;
	}

	public void setFsVersion(String fsVersion) {
		this.fsVersion = fsVersion;
	}
}
