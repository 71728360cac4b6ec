// Stand-in for axs.util.RS485LinkSettings of the maker's library, outside this project: an RS485 link with the device's serial address.
package axs.util;

public class RS485LinkSettings extends DeviceLinkSettings {

	private static final long serialVersionUID = 1L;

	private byte address;
	private boolean osdp;

	public RS485LinkSettings() {
		super(Connection.RS485);
	}

	public byte getAddress() {
		return address;
	}

	public void setAddress(byte address) {
		this.address = address;
	}

	public boolean isOsdp() {
		return osdp;
	}

	public void setOsdp(boolean osdp) {
		this.osdp = osdp;
	}
}
