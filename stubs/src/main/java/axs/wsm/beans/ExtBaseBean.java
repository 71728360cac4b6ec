// Stand-in for axs.wsm.beans.ExtBaseBean of the maker's library, outside this project: an extended bean with a status.
package axs.wsm.beans;

import axs.object.status.Status;

public class ExtBaseBean extends ExtCoreBean {

	private Status status;

	public Status getStatus() {
		return status;
	}

	public void setStatus(Status status) {
		this.status = status;
	}
}
