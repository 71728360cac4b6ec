// Stand-in for axs.object.beans.WebServerConfiguration of the maker's library, outside this project.
package axs.object.beans;

import axs.util.ExtDbType;

public class WebServerConfiguration extends ExtDbType {

	private static final long serialVersionUID = 1L;

	private boolean https;
	private int httpsPort;
	private int port;
	private boolean start;
	private String webServerURLManagers;
	private String webServerURLManagersDir;

	public boolean isHttps() {
		return https;
	}

	public void setHttps(boolean https) {
		this.https = https;
	}

	public int getHttpsPort() {
		return httpsPort;
	}

	public void setHttpsPort(int httpsPort) {
		this.httpsPort = httpsPort;
	}

	public int getPort() {
		return port;
	}

	public void setPort(int port) {
		this.port = port;
	}

	public boolean isStart() {
		return start;
	}

	public void setStart(boolean start) {
		this.start = start;
	}

	public String getWebServerURLManagers() {
		return webServerURLManagers;
	}

	public void setWebServerURLManagers(String webServerURLManagers) {
		this.webServerURLManagers = webServerURLManagers;
	}

	public String getWebServerURLManagersDir() {
		return webServerURLManagersDir;
	}

	public void setWebServerURLManagersDir(String webServerURLManagersDir) {
		this.webServerURLManagersDir = webServerURLManagersDir;
	}
}
