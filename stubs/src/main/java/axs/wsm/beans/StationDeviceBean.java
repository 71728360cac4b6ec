// Stand-in for axs.wsm.beans.StationDeviceBean of the maker's library, outside this project.
package axs.wsm.beans;

import java.util.Properties;
import axs.xatlas.types.StationDeviceConstants;

public class StationDeviceBean extends ExtCoreBean {

	private Properties configuration;
	private int stationId;
	private String deviceType;
	private CardFormatBeanOverride[] cardFormats;
	private boolean eximiaWriter;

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
		return cardFormats;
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
}
