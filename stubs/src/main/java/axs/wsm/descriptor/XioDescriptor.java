// Stand-in for axs.wsm.descriptor.XioDescriptor of the maker's library, outside this project.
package axs.wsm.descriptor;

public class XioDescriptor extends ControllableDescriptor {

	private static final long serialVersionUID = 1L;

	private byte rs485Type;

	public byte isRs485Type() {
		return rs485Type;
	}

	public void setRs485Type(byte rs485Type) {
		this.rs485Type = rs485Type;
	}
}
