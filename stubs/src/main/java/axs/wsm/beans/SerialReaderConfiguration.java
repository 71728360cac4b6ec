// Stand-in for axs.wsm.beans.SerialReaderConfiguration of the maker's library, outside this project: the serial link of a card reader of a station, kept in the configuration of a station device.
package axs.wsm.beans;

public class SerialReaderConfiguration extends ReaderConfiguration {

	private static final long serialVersionUID = 1L;

	public SerialReaderConfiguration(StationDeviceBean bean) {
		super(bean);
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

	public String getDelayReadingText() {
		return get("delayReadingText", "0");
	}

	public void setDelayReadingText(String value) {
		set("delayReadingText", value);
	}

	public String getReaderType() {
		return get("readerType", "");
	}

	public void setReaderType(String value) {
		set("readerType", value);
	}
}
