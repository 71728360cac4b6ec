// Stand-in for axs.wsm.beans.ReaderConfiguration of the maker's library, outside this project: the settings of a card reader of a station, kept in the configuration of a station device.
package axs.wsm.beans;

import java.io.Serializable;
import java.util.Properties;

public class ReaderConfiguration implements Serializable {

	private static final long serialVersionUID = 1L;

	private final StationDeviceBean bean;

	public ReaderConfiguration(StationDeviceBean bean) {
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

	public int getEnrollModality() {
		return Integer.parseInt(get("enrollModality", "0"));
	}

	public void setEnrollModality(int value) {
		set("enrollModality", value);
	}
}
