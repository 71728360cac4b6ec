// Stand-in for axs.wsm.data.query.FdIoxDevicesFilter of the maker's library, outside this project.
package axs.wsm.data.query;

public class FdIoxDevicesFilter extends DeviceFilter {

	private static final long serialVersionUID = 1L;

	private String fsVersion;

	public FdIoxDevicesFilter() {
		super((short) 54);
	}

	public String getFsVersion() {
		return fsVersion;
	}

	public void setFsVersion(String fsVersion) {
		this.fsVersion = fsVersion;
	}
}
