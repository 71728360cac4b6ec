// Stand-in for axs.wsm.data.query.ConfigurationSampleFilter of the maker's library, outside this project.
package axs.wsm.data.query;

public class ConfigurationSampleFilter extends Filter {

	private static final long serialVersionUID = 1L;

	private String configurationTag;

	public ConfigurationSampleFilter() {
		super((short) 143);
	}

	public String getConfigurationTag() {
		return configurationTag;
	}

	public void setConfigurationTag(String configurationTag) {
		this.configurationTag = configurationTag;
	}
}
