// Stand-in for axs.wsm.beans.ExtFieldManagerBean of the maker's library, outside this project: a field manager or field controller and its server link settings.
package axs.wsm.beans;

import axs.object.beans.IpCacheSettings;
import axs.util.ConnectionLogicSettings;
import axs.util.net.pinger.PingSettings;

public class ExtFieldManagerBean extends ExtAxsBean {

	private boolean programmedActionsSupervisor;
	private int apbGroupId;
	private boolean wsmHttpTunnel;
	private boolean wsmHttpReverseTunnel;
	private String fmcHttpTunnelIdentifier;
	private boolean wsmHttpSecure;
	private int socketType;
	private int rmiPort;
	private int rmiTimeout;
	private boolean rmiFirewallEnabled;
	private PingSettings pingSettings;
	private IpCacheSettings ipCache;
	private boolean antiManumission;
	private boolean powerSupply;
	private String ipAddress;
	private ConnectionLogicSettings connectionLogicSettings;
	private boolean[] degradedOperatingMode = new boolean[5];
	private int synopticId;

	public boolean isProgrammedActionsSupervisor() {
		return programmedActionsSupervisor;
	}

	public void setProgrammedActionsSupervisor(boolean programmedActionsSupervisor) {
		this.programmedActionsSupervisor = programmedActionsSupervisor;
	}

	public int getApbGroupId() {
		return apbGroupId;
	}

	public void setApbGroupId(int apbGroupId) {
		this.apbGroupId = apbGroupId;
	}

	public boolean isWsmHttpTunnel() {
		return wsmHttpTunnel;
	}

	public void setWsmHttpTunnel(boolean wsmHttpTunnel) {
		this.wsmHttpTunnel = wsmHttpTunnel;
	}

	public boolean isWsmHttpReverseTunnel() {
		return wsmHttpReverseTunnel;
	}

	public void setWsmHttpReverseTunnel(boolean wsmHttpReverseTunnel) {
		this.wsmHttpReverseTunnel = wsmHttpReverseTunnel;
	}

	public String getFmcHttpTunnelIdentifier() {
		return fmcHttpTunnelIdentifier;
	}

	public void setFmcHttpTunnelIdentifier(String fmcHttpTunnelIdentifier) {
		this.fmcHttpTunnelIdentifier = fmcHttpTunnelIdentifier;
	}

	public boolean isWsmHttpSecure() {
		return wsmHttpSecure;
	}

	public void setWsmHttpSecure(boolean wsmHttpSecure) {
		this.wsmHttpSecure = wsmHttpSecure;
	}

	public int getSocketType() {
		return socketType;
	}

	public void setSocketType(int socketType) {
		this.socketType = socketType;
	}

	public int getRmiPort() {
		return rmiPort;
	}

	public void setRmiPort(int rmiPort) {
		this.rmiPort = rmiPort;
	}

	public int getRmiTimeout() {
		return rmiTimeout;
	}

	public void setRmiTimeout(int rmiTimeout) {
		this.rmiTimeout = rmiTimeout;
	}

	public boolean isRmiFirewallEnabled() {
		return rmiFirewallEnabled;
	}

	public void setRmiFirewallEnabled(boolean rmiFirewallEnabled) {
		this.rmiFirewallEnabled = rmiFirewallEnabled;
	}

	public PingSettings getPingSettings() {
		return pingSettings;
	}

	public void setPingSettings(PingSettings pingSettings) {
		this.pingSettings = pingSettings;
	}

	public IpCacheSettings getIpCache() {
		return ipCache;
	}

	public void setIpCache(IpCacheSettings ipCache) {
		this.ipCache = ipCache;
	}

	public boolean isAntiManumission() {
		return antiManumission;
	}

	public void setAntiManumission(boolean antiManumission) {
		this.antiManumission = antiManumission;
	}

	public boolean isPowerSupply() {
		return powerSupply;
	}

	public void setPowerSupply(boolean powerSupply) {
		this.powerSupply = powerSupply;
	}

	public String getIpAddress() {
		return ipAddress;
	}

	public void setIpAddress(String ipAddress) {
		this.ipAddress = ipAddress;
	}

	public ConnectionLogicSettings getConnectionLogicSettings() {
		return connectionLogicSettings;
	}

	public void setConnectionLogicSettings(ConnectionLogicSettings connectionLogicSettings) {
		this.connectionLogicSettings = connectionLogicSettings;
	}

	public boolean[] getDegradedOperatingMode() {
		return degradedOperatingMode;
	}

	public void setDegradedOperatingMode(boolean[] degradedOperatingMode) {
		this.degradedOperatingMode = degradedOperatingMode;
	}

	public int getSynopticId() {
		return synopticId;
	}

	public void setSynopticId(int synopticId) {
		this.synopticId = synopticId;
	}
}
