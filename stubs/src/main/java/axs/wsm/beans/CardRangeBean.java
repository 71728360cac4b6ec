// Stand-in for axs.wsm.beans.CardRangeBean of the maker's library, outside this project: a card range and its authorizations.
package axs.wsm.beans;

public class CardRangeBean extends ExtCoreBean {

	private AuthorizationsList authorizations;
	private AuthorizationsList alternatives;
	private int cardFormatId;
	private String startCardCode;
	private String endCardCode;

	public AuthorizationsList getAuthorizations() {
		return authorizations;
	}

	public void setAuthorizations(AuthorizationsList authorizations) {
		this.authorizations = authorizations;
	}

	public AuthorizationsList getAlternatives() {
		return alternatives;
	}

	public void setAlternatives(AuthorizationsList alternatives) {
		this.alternatives = alternatives;
	}

	public int getCardFormatId() {
		return cardFormatId;
	}

	public void setCardFormatId(int cardFormatId) {
		this.cardFormatId = cardFormatId;
	}

	public String getStartCardCode() {
		return startCardCode;
	}

	public void setStartCardCode(String startCardCode) {
		this.startCardCode = startCardCode;
	}

	public String getEndCardCode() {
		return endCardCode;
	}

	public void setEndCardCode(String endCardCode) {
		this.endCardCode = endCardCode;
	}
}
