// Stand-in for axs.wsm.data.query.DisplayReaderFilter of the maker's library, outside this project.
package axs.wsm.data.query;

public class DisplayReaderFilter extends DeviceFilter {

	private static final long serialVersionUID = 1L;

	private String fsVersion;

	public DisplayReaderFilter() {
		super((short) 64);
	}

	public String getFsVersion() {
		return fsVersion;
	}

	public void setFsVersion(String fsVersion) {
		this.fsVersion = fsVersion;
	}
}
