// Stand-in for axs.xpoint.common.objects.MusterStationSetUp, the settings of the muster station application of a terminal.
package axs.xpoint.common.objects;

import java.io.Serializable;

public class MusterStationSetUp implements Serializable {

	private static final long serialVersionUID = 1L;

	private boolean showExt;

	public boolean isShowExt() {
		return showExt;
	}

	public void setShowExt(boolean showExt) {
		this.showExt = showExt;
	}
}
