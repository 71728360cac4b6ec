// Stand-in for axs.wsm.beans.ExtXioBean of the maker's library, outside this project: an XIO controller.
package axs.wsm.beans;

public class ExtXioBean extends ExtAxsBean {

	private boolean sendAccessControlTables;

	public boolean isSendAccessControlTables() {
		return sendAccessControlTables;
	}

	public void setSendAccessControlTables(boolean sendAccessControlTables) {
		this.sendAccessControlTables = sendAccessControlTables;
	}
}
