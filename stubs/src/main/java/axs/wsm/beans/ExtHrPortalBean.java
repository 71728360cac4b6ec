// Stand-in for axs.wsm.beans.ExtHrPortalBean of the maker's library, outside this project: the controller of an HR portal, to which the server pushes the transactions.
package axs.wsm.beans;

import axs.object.beans.HrPortalLoginConfiguration;
import axs.object.beans.HrPortalProxyConfiguration;

public class ExtHrPortalBean extends ExtAxsBean {

	private int protocol;
	private String ipAddress;
	private int port = 80;
	private HrPortalLoginConfiguration login = new HrPortalLoginConfiguration();
	private HrPortalProxyConfiguration proxy = new HrPortalProxyConfiguration();
	private int terminalPolicy;
	private int maxTransForCall = 100;
	private int minTimeBetweenCall = 10;
	private int maxTimeBetweenCall = 300;
	private int pushTransactionsRelayTimeout = 30;
	private int sslPolicyCertificate;
	private int interval = 60;
	private int retryInterval = 5;
	private int retryAttempts = 3;
	private int connectionTimeout = 10;
	private int dataWaitTimeout = 30;
	private String ssoMD5Encode;

	public int getProtocol() {
		return protocol;
	}

	public void setProtocol(int protocol) {
		this.protocol = protocol;
	}

	public String getIpAddress() {
		return ipAddress;
	}

	public void setIpAddress(String ipAddress) {
		this.ipAddress = ipAddress;
	}

	public int getPort() {
		return port;
	}

	public void setPort(int port) {
		this.port = port;
	}

	public HrPortalLoginConfiguration getLogin() {
		return login;
	}

	public void setLogin(HrPortalLoginConfiguration login) {
		this.login = login;
	}

	public HrPortalProxyConfiguration getProxy() {
		return proxy;
	}

	public void setProxy(HrPortalProxyConfiguration proxy) {
		this.proxy = proxy;
	}

	public int getTerminalPolicy() {
		return terminalPolicy;
	}

	public void setTerminalPolicy(int terminalPolicy) {
		this.terminalPolicy = terminalPolicy;
	}

	public int getMaxTransForCall() {
		return maxTransForCall;
	}

	public void setMaxTransForCall(int maxTransForCall) {
		this.maxTransForCall = maxTransForCall;
	}

	public int getMinTimeBetweenCall() {
		return minTimeBetweenCall;
	}

	public void setMinTimeBetweenCall(int minTimeBetweenCall) {
		this.minTimeBetweenCall = minTimeBetweenCall;
	}

	public int getMaxTimeBetweenCall() {
		return maxTimeBetweenCall;
	}

	public void setMaxTimeBetweenCall(int maxTimeBetweenCall) {
		this.maxTimeBetweenCall = maxTimeBetweenCall;
	}

	public int getPushTransactionsRelayTimeout() {
		return pushTransactionsRelayTimeout;
	}

	public void setPushTransactionsRelayTimeout(int pushTransactionsRelayTimeout) {
		this.pushTransactionsRelayTimeout = pushTransactionsRelayTimeout;
	}

	public int getSslPolicyCertificate() {
		return sslPolicyCertificate;
	}

	public void setSslPolicyCertificate(int sslPolicyCertificate) {
		this.sslPolicyCertificate = sslPolicyCertificate;
	}

	public int getInterval() {
		return interval;
	}

	public void setInterval(int interval) {
		this.interval = interval;
	}

	public int getRetryInterval() {
		return retryInterval;
	}

	public void setRetryInterval(int retryInterval) {
		this.retryInterval = retryInterval;
	}

	public int getRetryAttempts() {
		return retryAttempts;
	}

	public void setRetryAttempts(int retryAttempts) {
		this.retryAttempts = retryAttempts;
	}

	public int getConnectionTimeout() {
		return connectionTimeout;
	}

	public void setConnectionTimeout(int connectionTimeout) {
		this.connectionTimeout = connectionTimeout;
	}

	public int getDataWaitTimeout() {
		return dataWaitTimeout;
	}

	public void setDataWaitTimeout(int dataWaitTimeout) {
		this.dataWaitTimeout = dataWaitTimeout;
	}

	public String getSsoMD5Encode() {
		return ssoMD5Encode;
	}

	public void setSsoMD5Encode(String ssoMD5Encode) {
		this.ssoMD5Encode = ssoMD5Encode;
	}
}
