// Stand-in for axs.wsm.beans.ExtJaceBean of the maker's library, outside this project: a JACE building-automation device.
package axs.wsm.beans;

public class ExtJaceBean extends ExtSECBean {

	private byte protocol;

	public byte getProtocol() {
		return protocol;
	}

	public void setProtocol(byte protocol) {
		this.protocol = protocol;
	}
}
