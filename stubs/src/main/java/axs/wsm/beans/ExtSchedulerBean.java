// Stand-in for axs.wsm.beans.ExtSchedulerBean of the maker's library, outside this project: a scheduler.
package axs.wsm.beans;

public class ExtSchedulerBean extends ExtCoreBean {

	private int databaseId;
	private int actionOnStartId;
	private int actionOnEndId;

	public int getDatabaseId() {
		return databaseId;
	}

	public void setDatabaseId(int databaseId) {
		this.databaseId = databaseId;
	}

	public int getActionOnStartId() {
		return actionOnStartId;
	}

	public void setActionOnStartId(int actionOnStartId) {
		this.actionOnStartId = actionOnStartId;
	}

	public int getActionOnEndId() {
		return actionOnEndId;
	}

	public void setActionOnEndId(int actionOnEndId) {
		this.actionOnEndId = actionOnEndId;
	}
}
