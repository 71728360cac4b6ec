// Stand-in for axs.wsm.beans.StationCheckInConfiguration of the maker's library, outside this project.
package axs.wsm.beans;

import java.io.Serializable;

public class StationCheckInConfiguration implements Serializable {

	private static final long serialVersionUID = 1L;

	private int visitorTemplateId;
	private int hostTemplateId;

	public int getVisitorTemplateId() {
		return visitorTemplateId;
	}

	public void setVisitorTemplateId(int visitorTemplateId) {
		this.visitorTemplateId = visitorTemplateId;
	}

	public int getHostTemplateId() {
		return hostTemplateId;
	}

	public void setHostTemplateId(int hostTemplateId) {
		this.hostTemplateId = hostTemplateId;
	}
}
