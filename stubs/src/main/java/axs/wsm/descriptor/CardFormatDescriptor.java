// Stand-in for axs.wsm.descriptor.CardFormatDescriptor of the maker's library, outside this project.
package axs.wsm.descriptor;

public class CardFormatDescriptor extends BaseDescriptor {

	private static final long serialVersionUID = 1L;

	private byte cardCodeCiphers;
	private byte cardFormatId;
	private byte technologyType;

	public byte getCardCodeCiphers() {
		return cardCodeCiphers;
	}

	public void setCardCodeCiphers(byte cardCodeCiphers) {
		this.cardCodeCiphers = cardCodeCiphers;
	}

	public byte getCardFormatId() {
		return cardFormatId;
	}

	public void setCardFormatId(byte cardFormatId) {
		this.cardFormatId = cardFormatId;
	}

	public byte getTechnologyType() {
		return technologyType;
	}

	public void setTechnologyType(byte technologyType) {
		this.technologyType = technologyType;
	}
}
