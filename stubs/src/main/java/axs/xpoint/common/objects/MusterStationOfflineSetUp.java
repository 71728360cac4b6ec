// Stand-in for axs.xpoint.common.objects.MusterStationOfflineSetUp, the settings of the offline muster station application of a terminal.
package axs.xpoint.common.objects;

import java.io.Serializable;

public class MusterStationOfflineSetUp implements Serializable {

	private static final long serialVersionUID = 1L;

	private boolean acceptUndefined;
	private int assemblyPointId;

	public boolean isAcceptUndefined() {
		return acceptUndefined;
	}

	public void setAcceptUndefined(boolean acceptUndefined) {
		this.acceptUndefined = acceptUndefined;
	}

	public int getAssemblyPointId() {
		return assemblyPointId;
	}

	public void setAssemblyPointId(int assemblyPointId) {
		this.assemblyPointId = assemblyPointId;
	}
}
