// Stand-in for axs.object.beans.HrPortalLoginConfiguration of the maker's library, outside this project.
package axs.object.beans;

import axs.util.ExtDbType;

public class HrPortalLoginConfiguration extends ExtDbType {

	private static final long serialVersionUID = 1L;

	private String userName;
	private String password;
	private String environmentcode;

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getEnvironmentcode() {
		return environmentcode;
	}

	public void setEnvironmentcode(String environmentcode) {
		this.environmentcode = environmentcode;
	}
}
