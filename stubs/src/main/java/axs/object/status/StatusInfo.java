// Stand-in for axs.object.status.StatusInfo of the maker's library, outside this project: one bit of a device status: its index, its label and who manages it.
package axs.object.status;

import java.io.Serializable;

public class StatusInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private final int index;
	private final String label;
	private final boolean managedByServer;
	private final boolean managedExternally;

	public StatusInfo(int index, String label, boolean managedByServer, boolean managedExternally) {
		this.index = index;
		this.label = label;
		this.managedByServer = managedByServer;
		this.managedExternally = managedExternally;
	}

	public int getIndex() {
		return index;
	}

	public String getLabel() {
		return label;
	}

	public boolean isManagedByServer() {
		return managedByServer;
	}

	public boolean isManagedExternally() {
		return managedExternally;
	}

	@Override
	public String toString() {
		return label;
	}
}
