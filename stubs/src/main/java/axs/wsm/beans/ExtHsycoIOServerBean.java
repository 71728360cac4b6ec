// Stand-in for axs.wsm.beans.ExtHsycoIOServerBean of the maker's library, outside this project: a Hsyco I/O server.
package axs.wsm.beans;

public class ExtHsycoIOServerBean extends ExtSECBean {

	private byte protocol;

	public byte getProtocol() {
		return protocol;
	}

	public void setProtocol(byte protocol) {
		this.protocol = protocol;
	}
}
