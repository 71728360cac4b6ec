// Stand-in for axs.wsm.beans.EximiaReaderConfiguration of the maker's library, outside this project: the serial link and frame of an Eximia UHF writer, kept in the configuration of a station device.
package axs.wsm.beans;

import java.io.Serializable;
import java.util.Properties;

public class EximiaReaderConfiguration implements Serializable {

	private static final long serialVersionUID = 1L;

	private final StationDeviceBean bean;

	public EximiaReaderConfiguration(StationDeviceBean bean) {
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

	public String getPort() {
		return get("port", "COM1");
	}

	public void setPort(String value) {
		set("port", value);
	}

	public int getBps() {
		return Integer.parseInt(get("bps", "9600"));
	}

	public void setBps(int value) {
		set("bps", value);
	}

	public boolean getWriteEnable() {
		return Boolean.parseBoolean(get("writeEnable", "false"));
	}

	public void setWriteEnable(boolean value) {
		set("writeEnable", value);
	}

	public boolean getHeader() {
		return Boolean.parseBoolean(get("header", "false"));
	}

	public void setHeader(boolean value) {
		set("header", value);
	}

	public boolean getChecksum() {
		return Boolean.parseBoolean(get("checksum", "false"));
	}

	public void setChecksum(boolean value) {
		set("checksum", value);
	}
}
