// Stand-in for axs.wsm.beans.ExtSchedulerBean of the maker's library, outside this project: a scheduler.
package axs.wsm.beans;

public class ExtSchedulerBean extends ExtCoreBean {

	private int databaseId;

	public int getDatabaseId() {
		return databaseId;
	}

	public void setDatabaseId(int databaseId) {
		this.databaseId = databaseId;
	}
}
