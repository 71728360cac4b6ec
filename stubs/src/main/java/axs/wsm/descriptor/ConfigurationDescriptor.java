// Stand-in for axs.wsm.descriptor.ConfigurationDescriptor of the maker's library, outside this project.
package axs.wsm.descriptor;

public class ConfigurationDescriptor extends AbstractBaseDescriptor {

	private static final long serialVersionUID = 1L;

	private String tag;
	private short configType;

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public short getConfigType() {
		return configType;
	}

	public void setConfigType(short configType) {
		this.configType = configType;
	}
}
