// Stand-in for axs.wsm.beans.StationControlInfoBean of the maker's library, outside this project: the live control data of a station.
package axs.wsm.beans;

public class StationControlInfoBean extends ControlInfoBean {

	private String operatorLogin;

	public String getOperatorLogin() {
		return operatorLogin;
	}

	public void setOperatorLogin(String operatorLogin) {
		this.operatorLogin = operatorLogin;
	}
}
