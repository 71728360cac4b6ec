// Stand-in for axs.wsm.beans.TimeModelBean of the maker's library, outside this project: a time model, the time periods of each kind of day.
package axs.wsm.beans;

import axs.interfaces.db.ITimeModel;

public class TimeModelBean extends ExtCoreBean implements ITimeModel {

	private static final long serialVersionUID = 1L;

	private TimeModelDefinition[] definitions = new TimeModelDefinition[0];
	private byte direction;

	public TimeModelDefinition[] getDefinitions() {
		return definitions;
	}

	public void setDefinitions(TimeModelDefinition[] definitions) {
		this.definitions = definitions;
	}

	public byte getDirection() {
		return direction;
	}

	public void setDirection(byte direction) {
		this.direction = direction;
	}
}
