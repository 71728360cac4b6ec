// Stand-in for axs.object.beans.OnvifLinkParameters of the maker's library, outside this project: how to reach an ONVIF camera.
package axs.object.beans;

import axs.util.ExtDbType;

public class OnvifLinkParameters extends ExtDbType {

	private static final long serialVersionUID = 1L;

	private String ipAddress;
	private int port;
	private String userOnvif;
	private String passwordOnvif;
	private int connectionTimeout;
	private int receiveTimeout;
	private boolean https;
	private byte authentication;

	public void set(OnvifLinkParameters other) {
		this.ipAddress = other.ipAddress;
		this.port = other.port;
		this.userOnvif = other.userOnvif;
		this.passwordOnvif = other.passwordOnvif;
		this.connectionTimeout = other.connectionTimeout;
		this.receiveTimeout = other.receiveTimeout;
		this.https = other.https;
		this.authentication = other.authentication;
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

	public String getUserOnvif() {
		return userOnvif;
	}

	public void setUserOnvif(String userOnvif) {
		this.userOnvif = userOnvif;
	}

	public String getPasswordOnvif() {
		return passwordOnvif;
	}

	public void setPasswordOnvif(String passwordOnvif) {
		this.passwordOnvif = passwordOnvif;
	}

	public int getConnectionTimeout() {
		return connectionTimeout;
	}

	public void setConnectionTimeout(int connectionTimeout) {
		this.connectionTimeout = connectionTimeout;
	}

	public int getReceiveTimeout() {
		return receiveTimeout;
	}

	public void setReceiveTimeout(int receiveTimeout) {
		this.receiveTimeout = receiveTimeout;
	}

	public boolean isHttps() {
		return https;
	}

	public void setHttps(boolean https) {
		this.https = https;
	}

	public byte getAuthentication() {
		return authentication;
	}

	public void setAuthentication(byte authentication) {
		this.authentication = authentication;
	}
}
