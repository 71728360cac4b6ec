// Stand-in for axs.db.types.gate.VehicleGenericBidiSettings of the maker's library, outside this project: the gate machine settings of a two-way vehicle lane.
package axs.db.types.gate;

import java.io.Serializable;

public class VehicleGenericBidiSettings implements Serializable {

	private static final long serialVersionUID = 1L;

	private boolean entryPresenceAsExitTransit;
	private boolean exitPresenceAsEntryTransit;
	private int presenceTimeout;

	public boolean isEntryPresenceAsExitTransit() {
		return entryPresenceAsExitTransit;
	}

	public void setEntryPresenceAsExitTransit(boolean entryPresenceAsExitTransit) {
		this.entryPresenceAsExitTransit = entryPresenceAsExitTransit;
	}

	public boolean isExitPresenceAsEntryTransit() {
		return exitPresenceAsEntryTransit;
	}

	public void setExitPresenceAsEntryTransit(boolean exitPresenceAsEntryTransit) {
		this.exitPresenceAsEntryTransit = exitPresenceAsEntryTransit;
	}

	public int getPresenceTimeout() {
		return presenceTimeout;
	}

	public void setPresenceTimeout(int presenceTimeout) {
		this.presenceTimeout = presenceTimeout;
	}
}
