// Stand-in for axs.wsm.beans.ConfigurationBean of the maker's library, outside this project: a stored configuration document.
package axs.wsm.beans;

import java.util.Map;

public class ConfigurationBean extends ExtCoreBean {

	private String tag;
	private String contents;
	private short configType;
	private Map<String, String> encryptedProperties;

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

	public Map<String, String> getEncryptedProperties() {
		return encryptedProperties;
	}

	public void setEncryptedProperties(Map<String, String> encryptedProperties) {
		this.encryptedProperties = encryptedProperties;
	}
}
