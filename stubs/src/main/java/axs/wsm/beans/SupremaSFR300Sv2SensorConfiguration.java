// Stand-in for axs.wsm.beans.SupremaSFR300Sv2SensorConfiguration of the maker's library, outside this project: the template settings of a Suprema SFR fingerprint sensor, kept in the configuration of a station device.
package axs.wsm.beans;

import java.io.Serializable;
import java.util.Properties;

public class SupremaSFR300Sv2SensorConfiguration implements Serializable {

	private static final long serialVersionUID = 1L;

	private final StationDeviceBean bean;

	public SupremaSFR300Sv2SensorConfiguration(StationDeviceBean bean) {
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

	public String getUfsTemplateSize() {
		return get("ufsTemplateSize", "384");
	}

	public void setUfsTemplateSize(String value) {
		set("ufsTemplateSize", value);
	}

	public String getNumberTemplate() {
		return get("numberTemplate", "1");
	}

	public void setNumberTemplate(String value) {
		set("numberTemplate", value);
	}
}
