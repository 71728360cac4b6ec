// Stand-in for axs.wsm.beans.WsmBean of the maker's library, outside this project: the WSM server and its settings.
package axs.wsm.beans;

import axs.util.net.pinger.PingSettings;

import java.io.Serializable;

public class WsmBean extends ExtCoreBean {

	private boolean superWsmEnabled;
	private boolean virtualIpEnabled;
	private String timeZone;
	private boolean clustered;
	private int xatlasId;
	private String ipAddress;
	private String acronym;
	private int synopticId;
	private String rmiHttpURI;
	private String rmiHttpsURI;
	private int socketType;
	private int rmiPort;
	private int rmiTimeout;
	private PingSettings pingSettings;
	private String virtualIpAddress;
	private String superWsmIpAddress;
	private AxsId axsId = new AxsId();

	public boolean isSuperWsmEnabled() {
		return superWsmEnabled;
	}

	public void setSuperWsmEnabled(boolean superWsmEnabled) {
		this.superWsmEnabled = superWsmEnabled;
	}

	public boolean isVirtualIpEnabled() {
		return virtualIpEnabled;
	}

	public void setVirtualIpEnabled(boolean virtualIpEnabled) {
		this.virtualIpEnabled = virtualIpEnabled;
	}

	public String getTimeZone() {
		return timeZone;
	}

	public void setTimeZone(String timeZone) {
		this.timeZone = timeZone;
	}

	public boolean isClustered() {
		return clustered;
	}

	public void setClustered(boolean clustered) {
		this.clustered = clustered;
	}

	public int getXatlasId() {
		return xatlasId;
	}

	public void setXatlasId(int xatlasId) {
		this.xatlasId = xatlasId;
	}

	public String getIpAddress() {
		return ipAddress;
	}

	public void setIpAddress(String ipAddress) {
		this.ipAddress = ipAddress;
	}

	public String getAcronym() {
		return acronym;
	}

	public void setAcronym(String acronym) {
		this.acronym = acronym;
	}

	public int getSynopticId() {
		return synopticId;
	}

	public void setSynopticId(int synopticId) {
		this.synopticId = synopticId;
	}

	public String getRmiHttpURI() {
		return rmiHttpURI;
	}

	public void setRmiHttpURI(String rmiHttpURI) {
		this.rmiHttpURI = rmiHttpURI;
	}

	public String getRmiHttpsURI() {
		return rmiHttpsURI;
	}

	public void setRmiHttpsURI(String rmiHttpsURI) {
		this.rmiHttpsURI = rmiHttpsURI;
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

	public PingSettings getPingSettings() {
		return pingSettings;
	}

	public void setPingSettings(PingSettings pingSettings) {
		this.pingSettings = pingSettings;
	}

	public String getVirtualIpAddress() {
		return virtualIpAddress;
	}

	public void setVirtualIpAddress(String virtualIpAddress) {
		this.virtualIpAddress = virtualIpAddress;
	}

	public String getSuperWsmIpAddress() {
		return superWsmIpAddress;
	}

	public void setSuperWsmIpAddress(String superWsmIpAddress) {
		this.superWsmIpAddress = superWsmIpAddress;
	}

	public AxsId getAxsId() {
		return axsId;
	}

	public void setAxsId(AxsId axsId) {
		this.axsId = axsId;
	}

	public static class AxsId implements Serializable {

		private static final long serialVersionUID = 1L;

		private int wsmAddress;

		public int getWsmAddress() {
			return wsmAddress;
		}

		public void setWsmAddress(int wsmAddress) {
			this.wsmAddress = wsmAddress;
		}
	}
}
