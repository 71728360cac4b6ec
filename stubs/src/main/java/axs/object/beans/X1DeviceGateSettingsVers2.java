// Stand-in for axs.object.beans.X1DeviceGateSettingsVers2 of the maker's library, outside this project: the composite gate type of a device and its gate settings.
package axs.object.beans;

import axs.util.ExtDbType;

public class X1DeviceGateSettingsVers2 extends ExtDbType {

	private static final long serialVersionUID = 1L;

	private int compositeGateType = 1;
	private UnlockedGateSettingsVers2 settings = new UnlockedGateSettingsVers2();

	public int getCompositeGateType() {
		return compositeGateType;
	}

	public void setCompositeGateType(int compositeGateType) {
		this.compositeGateType = compositeGateType;
	}

	public UnlockedGateSettingsVers2 getSettings() {
		return settings;
	}

	public void setSettings(UnlockedGateSettingsVers2 settings) {
		this.settings = settings;
	}
}
