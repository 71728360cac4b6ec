// Stand-in for axs.wsm.beans.SupremaThermicSensorConfiguration of the maker's library, outside this project: the template settings of a Suprema thermic or capacitive fingerprint sensor, kept in the configuration of a station device.
package axs.wsm.beans;

import java.io.Serializable;
import java.util.Properties;

public class SupremaThermicSensorConfiguration implements Serializable {

	private static final long serialVersionUID = 1L;

	private final StationDeviceBean bean;

	public SupremaThermicSensorConfiguration(StationDeviceBean bean) {
		this.bean = bean;
		if (bean.getConfiguration() == null) bean.setConfiguration(new Properties());
	}

	public StationDeviceBean getBean() {
		return bean;
	}

	protected String get(String key, String defaultValue) {
		Properties configuration = bean.getConfiguration();
		return configuration == null ? defaultValue : configuration.getProperty(key, defaultValue);
	}

	protected void set(String key, Object value) {
		if (bean.getConfiguration() == null) bean.setConfiguration(new Properties());
		bean.getConfiguration().setProperty(key, String.valueOf(value));
	}

	public String getTemplateSize() {
		return get("templateSize", "384");
	}

	public void setTemplateSize(String value) {
		set("templateSize", value);
	}

	public String getNumberTemplate() {
		return get("numberTemplate", "1");
	}

	public void setNumberTemplate(String value) {
		set("numberTemplate", value);
	}
}
