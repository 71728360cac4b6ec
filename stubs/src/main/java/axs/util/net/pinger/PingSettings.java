// Stand-in for axs.util.net.pinger.PingSettings of the maker's library, outside this project: the settings of the RMI connection pinger (times in ms).
package axs.util.net.pinger;

import java.io.Serializable;

public class PingSettings implements Serializable {

	private static final long serialVersionUID = 1L;

	private int aliveTimeout = 30000;
	private int maxPingRetries = 3;
	private boolean pingDebug;
	private boolean pingForceConnect;
	private boolean pingForceFailure;
	private boolean useRmiProxy;
	private boolean pingAutoTimeout;
	private boolean pingCheckAddress;
	private boolean pingCacheEnabled;
	private boolean pingLocalIp;
	private boolean trapInvocations;
	private int pingAutoSwitch;
	private int pingCacheMinValidity;
	private int pingCacheMaxValidity;

	public int getAliveTimeout() {
		return aliveTimeout;
	}

	public void setAliveTimeout(int aliveTimeout) {
		this.aliveTimeout = aliveTimeout;
	}

	public int getMaxPingRetries() {
		return maxPingRetries;
	}

	public void setMaxPingRetries(int maxPingRetries) {
		this.maxPingRetries = maxPingRetries;
	}

	public boolean isPingDebug() {
		return pingDebug;
	}

	public void setPingDebug(boolean pingDebug) {
		this.pingDebug = pingDebug;
	}

	public boolean isPingForceConnect() {
		return pingForceConnect;
	}

	public void setPingForceConnect(boolean pingForceConnect) {
		this.pingForceConnect = pingForceConnect;
	}

	public boolean isPingForceFailure() {
		return pingForceFailure;
	}

	public void setPingForceFailure(boolean pingForceFailure) {
		this.pingForceFailure = pingForceFailure;
	}

	public boolean isUseRmiProxy() {
		return useRmiProxy;
	}

	public void setUseRmiProxy(boolean useRmiProxy) {
		this.useRmiProxy = useRmiProxy;
	}

	public boolean isPingAutoTimeout() {
		return pingAutoTimeout;
	}

	public void setPingAutoTimeout(boolean pingAutoTimeout) {
		this.pingAutoTimeout = pingAutoTimeout;
	}

	public boolean isPingCheckAddress() {
		return pingCheckAddress;
	}

	public void setPingCheckAddress(boolean pingCheckAddress) {
		this.pingCheckAddress = pingCheckAddress;
	}

	public boolean isPingCacheEnabled() {
		return pingCacheEnabled;
	}

	public void setPingCacheEnabled(boolean pingCacheEnabled) {
		this.pingCacheEnabled = pingCacheEnabled;
	}

	public boolean isPingLocalIp() {
		return pingLocalIp;
	}

	public void setPingLocalIp(boolean pingLocalIp) {
		this.pingLocalIp = pingLocalIp;
	}

	public boolean isTrapInvocations() {
		return trapInvocations;
	}

	public void setTrapInvocations(boolean trapInvocations) {
		this.trapInvocations = trapInvocations;
	}

	public int getPingAutoSwitch() {
		return pingAutoSwitch;
	}

	public void setPingAutoSwitch(int pingAutoSwitch) {
		this.pingAutoSwitch = pingAutoSwitch;
	}

	public int getPingCacheMinValidity() {
		return pingCacheMinValidity;
	}

	public void setPingCacheMinValidity(int pingCacheMinValidity) {
		this.pingCacheMinValidity = pingCacheMinValidity;
	}

	public int getPingCacheMaxValidity() {
		return pingCacheMaxValidity;
	}

	public void setPingCacheMaxValidity(int pingCacheMaxValidity) {
		this.pingCacheMaxValidity = pingCacheMaxValidity;
	}

	public String toString() {
		return "PingSettings[aliveTimeout=" + aliveTimeout + ", maxPingRetries=" + maxPingRetries + ", pingDebug=" + pingDebug + ", pingForceConnect=" + pingForceConnect
				+ ", pingForceFailure=" + pingForceFailure + ", useRmiProxy=" + useRmiProxy + ", pingAutoTimeout=" + pingAutoTimeout + ", pingCheckAddress=" + pingCheckAddress
				+ ", pingCacheEnabled=" + pingCacheEnabled + ", pingLocalIp=" + pingLocalIp + ", trapInvocations=" + trapInvocations + ", pingAutoSwitch=" + pingAutoSwitch
				+ ", pingCacheMinValidity=" + pingCacheMinValidity + ", pingCacheMaxValidity=" + pingCacheMaxValidity + "]";
	}
}
