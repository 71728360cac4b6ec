// Stand-in for axs.wsm.descriptor.CardEncodingDescriptor of the maker's library, outside this project.
package axs.wsm.descriptor;

public class CardEncodingDescriptor extends BaseDescriptor {

	private static final long serialVersionUID = 1L;

	private int cardEncodingId;

	public int getCardEncodingId() {
		return cardEncodingId;
	}

	public void setCardEncodingId(int cardEncodingId) {
		this.cardEncodingId = cardEncodingId;
	}
}
