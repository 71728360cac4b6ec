// Stand-in for axs.wsm.data.query.ConfigurationFilter of the maker's library, outside this project.
package axs.wsm.data.query;

public class ConfigurationFilter extends Filter {

	private static final long serialVersionUID = 1L;

	private short configType = -1;
	private String name;
	private int netDeviceId;
	private String tag;

	public ConfigurationFilter() {
		super((short) 142);
		setBeanType((short) 80);
	}

	public short getConfigType() {
		return configType;
	}

	public void setConfigType(short configType) {
		this.configType = configType;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getNetDeviceId() {
		return netDeviceId;
	}

	public void setNetDeviceId(int netDeviceId) {
		this.netDeviceId = netDeviceId;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}
}
