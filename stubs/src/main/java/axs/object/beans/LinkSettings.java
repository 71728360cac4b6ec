// Stand-in for axs.object.beans.LinkSettings of the maker's library, outside this project: how the server reaches a legacy device (ethernet or modem).
package axs.object.beans;

import java.io.Serializable;

import axs.object.beans.chorus.ScheduledCall;

public class LinkSettings implements Serializable {

	private static final long serialVersionUID = 1L;

	public static final byte LINK_ETHERNET = 0;
	public static final byte LINK_MODEM = 2;

	private byte linkType;
	private String ipAddress;
	private String phoneNumber;
	private byte modemId;
	private ScheduledCall scheduledCalls = new ScheduledCall();

	public byte getLinkType() {
		return linkType;
	}

	public void setLinkType(byte linkType) {
		this.linkType = linkType;
	}

	public boolean isModem() {
		return linkType == LINK_MODEM;
	}

	public String getIpAddress() {
		return ipAddress;
	}

	public void setIpAddress(String ipAddress) {
		this.ipAddress = ipAddress;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public byte getModemId() {
		return modemId;
	}

	public void setModemId(byte modemId) {
		this.modemId = modemId;
	}

	public ScheduledCall getScheduledCalls() {
		return scheduledCalls;
	}

	public void setScheduledCalls(ScheduledCall scheduledCalls) {
		this.scheduledCalls = scheduledCalls;
	}
}
