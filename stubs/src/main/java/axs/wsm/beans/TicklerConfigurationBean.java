// Stand-in for axs.wsm.beans.TicklerConfigurationBean of the maker's library, outside this project: a tickler configuration.
package axs.wsm.beans;

public class TicklerConfigurationBean extends ExtCoreBean {

	private boolean modelMailEnable;
	private short userType;

	public boolean isModelMailEnable() {
		return modelMailEnable;
	}

	public void setModelMailEnable(boolean modelMailEnable) {
		this.modelMailEnable = modelMailEnable;
	}

	public short getUserType() {
		return userType;
	}

	public void setUserType(short userType) {
		this.userType = userType;
	}
}
