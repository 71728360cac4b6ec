// Stand-in for axs.wsm.beans.MifareWriterConfigurationEvolution of the maker's library, outside this project: the serial link, keys and data layout of a Mifare card writer (evolution), kept in the configuration of a station device.
package axs.wsm.beans;

public class MifareWriterConfigurationEvolution extends MifareWriterConfiguration {

	private static final long serialVersionUID = 1L;

	public MifareWriterConfigurationEvolution() {
		super();
	}

	public MifareWriterConfigurationEvolution(StationDeviceBean bean) {
		super(bean);
	}

	public int getBlock() {
		return Integer.parseInt(get("block", "1"));
	}

	public void setBlock(int value) {
		set("block", value);
	}

	public int getOffset() {
		return Integer.parseInt(get("offset", "0"));
	}

	public void setOffset(int value) {
		set("offset", value);
	}

	public String getSectorTrailer() {
		return get("sectorTrailer", "FF078069");
	}

	public void setSectorTrailer(String value) {
		set("sectorTrailer", value);
	}

	public String getLoginPasswordKeyB() {
		return get("loginPasswordKeyB", "FFFFFFFFFFFF");
	}

	public void setLoginPasswordKeyB(String value) {
		set("loginPasswordKeyB", value);
	}

	public int getAutoreadDataDecodeOutputFormat() {
		return Integer.parseInt(get("autoreadDataDecodeOutputFormat", "0"));
	}

	public void setAutoreadDataDecodeOutputFormat(int value) {
		set("autoreadDataDecodeOutputFormat", value);
	}

	public int getReverseUid() {
		return Integer.parseInt(get("reverseUid", "0"));
	}

	public void setReverseUid(int value) {
		set("reverseUid", value);
	}
}
