// Stand-in for axs.object.beans.VcrControllableCorporateConfiguration of the maker's library, outside this project.
package axs.object.beans;

import axs.util.ExtDbType;

public class VcrControllableCorporateConfiguration extends ExtDbType {

	private static final long serialVersionUID = 1L;

	private int port;
	private int eventPort;
	private String login;
	private String password;

	public int getPort() {
		return port;
	}

	public void setPort(int port) {
		this.port = port;
	}

	public int getEventPort() {
		return eventPort;
	}

	public void setEventPort(int eventPort) {
		this.eventPort = eventPort;
	}

	public String getLogin() {
		return login;
	}

	public void setLogin(String login) {
		this.login = login;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}
}
