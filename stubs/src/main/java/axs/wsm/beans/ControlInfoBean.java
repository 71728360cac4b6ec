// Stand-in for axs.wsm.beans.ControlInfoBean of the maker's library, outside this project: the live control data of a controllable object.
package axs.wsm.beans;

import axs.object.status.Status;

import java.util.Collection;

public class ControlInfoBean extends ExtCoreBean {

	private static final long serialVersionUID = 1L;

	private Status status;
	private Collection recentEvents;
	private Object remote;
	private long creationTime;
	private long lastUpdateTime;
	private int[] listFileArchive;

	public Status getStatus() {
		return status;
	}

	public void setStatus(Status status) {
		this.status = status;
	}

	public Collection getRecentEvents() {
		return recentEvents;
	}

	public void setRecentEvents(Collection recentEvents) {
		this.recentEvents = recentEvents;
	}

	public Object getRemote() {
		return remote;
	}

	public void setRemote(Object remote) {
		this.remote = remote;
	}

	public long getCreationTime() {
		return creationTime;
	}

	public void setCreationTime(long creationTime) {
		this.creationTime = creationTime;
	}

	public long getLastUpdateTime() {
		return lastUpdateTime;
	}

	public void setLastUpdateTime(long lastUpdateTime) {
		this.lastUpdateTime = lastUpdateTime;
	}

	public int[] getListFileArchive() {
		return listFileArchive;
	}

	public void setListFileArchive(int[] listFileArchive) {
		this.listFileArchive = listFileArchive;
	}
}
