// Stand-in for axs.wsm.beans.ZucchettiAxessDeviceConfiguration of the maker's library, outside this project: the serial link and script of a Zucchetti Axess card device, kept in the configuration of a station device.
package axs.wsm.beans;

import java.io.Serializable;
import java.util.Properties;

public class ZucchettiAxessDeviceConfiguration implements Serializable {

	private static final long serialVersionUID = 1L;

	private final StationDeviceBean bean;

	public ZucchettiAxessDeviceConfiguration() {
		this(new StationDeviceBean());
	}

	public ZucchettiAxessDeviceConfiguration(StationDeviceBean bean) {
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

	public int getDataBits() {
		return Integer.parseInt(get("dataBits", "8"));
	}

	public void setDataBits(int value) {
		set("dataBits", value);
	}

	public int getStopBit() {
		return Integer.parseInt(get("stopBit", "1"));
	}

	public void setStopBit(int value) {
		set("stopBit", value);
	}

	public int getParityBitControl() {
		return Integer.parseInt(get("parityBitControl", "0"));
	}

	public void setParityBitControl(int value) {
		set("parityBitControl", value);
	}

	public int getFlowControl() {
		return Integer.parseInt(get("flowControl", "0"));
	}

	public void setFlowControl(int value) {
		set("flowControl", value);
	}

	public int getTimeoutOpenPort() {
		return Integer.parseInt(get("timeoutOpenPort", "2000"));
	}

	public void setTimeoutOpenPort(int value) {
		set("timeoutOpenPort", value);
	}

	public int getTimeoutWaitAnswer() {
		return Integer.parseInt(get("timeoutWaitAnswer", "2000"));
	}

	public void setTimeoutWaitAnswer(int value) {
		set("timeoutWaitAnswer", value);
	}

	public int getScriptId() {
		return Integer.parseInt(get("scriptId", "0"));
	}

	public void setScriptId(int value) {
		set("scriptId", value);
	}
}
