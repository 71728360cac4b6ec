// Stand-in for axs.wsm.beans.StationDeviceBean of the maker's library, outside this project: a device attached to a workstation and its configuration.
package axs.wsm.beans;

import axs.xatlas.types.StationDeviceConstants;

import java.util.Properties;

public class StationDeviceBean extends ExtCoreBean {

	private Properties configuration;
	private int stationId;
	private String deviceType;
	private CardFormatBeanOverride[] cardFormats;
	private boolean eximiaWriter;

	public StationDeviceBean() {
		setType((short) 97);
	}

	public Properties getConfiguration() {
		return configuration;
	}

	public void setConfiguration(Properties configuration) {
		this.configuration = configuration;
	}

	public int getStationId() {
		return stationId;
	}

	public void setStationId(int stationId) {
		this.stationId = stationId;
	}

	public String getDeviceType() {
		return deviceType;
	}

	public void setDeviceType(String deviceType) {
		this.deviceType = deviceType;
	}

	public CardFormatBeanOverride[] getCardFormats() {
		return cardFormats == null ? new CardFormatBeanOverride[0] : cardFormats;
	}

	public void setCardFormats(CardFormatBeanOverride[] cardFormats) {
		this.cardFormats = cardFormats;
	}

	public boolean isEximiaWriter() {
		return eximiaWriter;
	}

	public void setEximiaWriter(boolean eximiaWriter) {
		this.eximiaWriter = eximiaWriter;
	}

	public StationDeviceConstants getDeviceTypeEnum() {
		return deviceType == null ? null : StationDeviceConstants.CONVERT_STRING_TO_STATION_DEVICE.get(deviceType);
	}
}
