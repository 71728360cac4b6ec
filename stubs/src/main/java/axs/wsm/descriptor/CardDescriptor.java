// Stand-in for axs.wsm.descriptor.CardDescriptor of the maker's library, outside this project.
package axs.wsm.descriptor;

public class CardDescriptor extends BaseDescriptor {

	private static final long serialVersionUID = 1L;

	private byte cardType;
	private String clearCode;
	private int temporaryCardId;
	private boolean enabled;

	public byte getCardType() {
		return cardType;
	}

	public void setCardType(byte cardType) {
		this.cardType = cardType;
	}

	public String getClearCode() {
		return clearCode;
	}

	public void setClearCode(String clearCode) {
		this.clearCode = clearCode;
	}

	public int getTemporaryCardId() {
		return temporaryCardId;
	}

	public void setTemporaryCardId(int temporaryCardId) {
		this.temporaryCardId = temporaryCardId;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
}
