// Stand-in for axs.object.beans.VcrControllableImageServerConfiguration of the maker's library, outside this project.
package axs.object.beans;

import axs.util.ExtDbType;

public class VcrControllableImageServerConfiguration extends ExtDbType {

	private static final long serialVersionUID = 1L;

	private int imageServerPort;
	private String imageServerLogin;
	private String imageServerPassword;

	public int getImageServerPort() {
		return imageServerPort;
	}

	public void setImageServerPort(int imageServerPort) {
		this.imageServerPort = imageServerPort;
	}

	public String getImageServerLogin() {
		return imageServerLogin;
	}

	public void setImageServerLogin(String imageServerLogin) {
		this.imageServerLogin = imageServerLogin;
	}

	public String getImageServerPassword() {
		return imageServerPassword;
	}

	public void setImageServerPassword(String imageServerPassword) {
		this.imageServerPassword = imageServerPassword;
	}
}
