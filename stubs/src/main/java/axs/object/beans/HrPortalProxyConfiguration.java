// Stand-in for axs.object.beans.HrPortalProxyConfiguration of the maker's library, outside this project.
package axs.object.beans;

import axs.util.ExtDbType;

public class HrPortalProxyConfiguration extends ExtDbType {

	private static final long serialVersionUID = 1L;

	private boolean proxyEnabled;
	private String proxyName;
	private int proxyPort;
	private String proxyUserName;
	private String proxyPwd;

	public boolean isProxyEnabled() {
		return proxyEnabled;
	}

	public void setProxyEnabled(boolean proxyEnabled) {
		this.proxyEnabled = proxyEnabled;
	}

	public String getProxyName() {
		return proxyName;
	}

	public void setProxyName(String proxyName) {
		this.proxyName = proxyName;
	}

	public int getProxyPort() {
		return proxyPort;
	}

	public void setProxyPort(int proxyPort) {
		this.proxyPort = proxyPort;
	}

	public String getProxyUserName() {
		return proxyUserName;
	}

	public void setProxyUserName(String proxyUserName) {
		this.proxyUserName = proxyUserName;
	}

	public String getProxyPwd() {
		return proxyPwd;
	}

	public void setProxyPwd(String proxyPwd) {
		this.proxyPwd = proxyPwd;
	}
}
