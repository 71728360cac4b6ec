// Stand-in for axs.object.beans.XioGateSettings of the maker's library, outside this project: the composite gate type of a device and its gate settings.
package axs.object.beans;

import axs.util.ExtDbType;

public class XioGateSettings extends ExtDbType {

	private static final long serialVersionUID = 1L;

	private int compositeGateType = 1;
	private UnlockedXioGateSettings settings = new UnlockedXioGateSettings();

	public int getCompositeGateType() {
		return compositeGateType;
	}

	public void setCompositeGateType(int compositeGateType) {
		this.compositeGateType = compositeGateType;
	}

	public UnlockedXioGateSettings getSettings() {
		return settings;
	}

	public void setSettings(UnlockedXioGateSettings settings) {
		this.settings = settings;
	}
}
