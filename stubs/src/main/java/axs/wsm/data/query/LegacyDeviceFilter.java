// Stand-in for axs.wsm.data.query.LegacyDeviceFilter of the maker's library, outside this project.
package axs.wsm.data.query;

public class LegacyDeviceFilter extends DeviceFilter {

	private static final long serialVersionUID = 1L;

	private String fsVersion;
	private String ipAddress;

	public LegacyDeviceFilter() {
		this((short) 52);
	}

	protected LegacyDeviceFilter(short filterType) {
		super(filterType);
	}

	public String getFsVersion() {
		return fsVersion;
	}

	public void setFsVersion(String fsVersion) {
		this.fsVersion = fsVersion;
	}

	public String getIpAddress() {
		return ipAddress;
	}

	public void setIpAddress(String ipAddress) {
		this.ipAddress = ipAddress;
	}
}
