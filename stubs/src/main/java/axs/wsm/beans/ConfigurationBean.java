// Stand-in for axs.wsm.beans.ConfigurationBean of the maker's library, outside this project: a stored configuration document.
package axs.wsm.beans;

public class ConfigurationBean extends ExtCoreBean {

	private String tag;
	private String contents;
	private short configType;

	public ConfigurationBean() {
		setType((short) 80);
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public String getContents() {
		return contents;
	}

	public void setContents(String contents) {
		this.contents = contents;
	}

	public short getConfigType() {
		return configType;
	}

	public void setConfigType(short configType) {
		this.configType = configType;
	}
}
