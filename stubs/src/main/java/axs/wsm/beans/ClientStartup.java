// Stand-in for axs.wsm.beans.ClientStartup of the maker's library, outside this project: what the server hands the client at startup.
package axs.wsm.beans;

import axs.wsm.descriptor.StationDescriptor;

import java.io.Serializable;
import java.util.Collection;

public class ClientStartup implements Serializable {

	private static final long serialVersionUID = 1L;

	private WsmBean wsm;
	private Collection<StationDescriptor> stations;
	private ConfigurationBean plantConfiguration;
	private transient StartSettings startSettings;

	public WsmBean getWsm() {
		return wsm;
	}

	public void setWsm(WsmBean wsm) {
		this.wsm = wsm;
	}

	public Collection<StationDescriptor> getStations() {
		return stations;
	}

	public void setStations(Collection<StationDescriptor> stations) {
		this.stations = stations;
	}

	public ConfigurationBean getPlantConfiguration() {
		return plantConfiguration;
	}

	public void setPlantConfiguration(ConfigurationBean plantConfiguration) {
		this.plantConfiguration = plantConfiguration;
	}

	@SuppressWarnings("unchecked")
	public <T extends StartSettings> T getStartSettings() {
		return (T) startSettings;
	}

	public void setStartSettings(StartSettings startSettings) {
		this.startSettings = startSettings;
	}
}
