// Stand-in for axs.wsm.beans.ExtX1DeviceBean of the maker's library, outside this project: an X1 family door controller and its gate settings.
package axs.wsm.beans;

import axs.object.beans.X1DeviceGateSettings;

public class ExtX1DeviceBean extends ExtFieldDeviceBean {

	private X1DeviceGateSettings gateSettings;

	public X1DeviceGateSettings getGateSettings() {
		return gateSettings;
	}

	public void setGateSettings(X1DeviceGateSettings gateSettings) {
		this.gateSettings = gateSettings;
	}
}
