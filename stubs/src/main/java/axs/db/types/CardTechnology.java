// Stand-in for axs.db.types.CardTechnology of the maker's library, outside this project: one technology of a card: its card format, code, edition and external code.
package axs.db.types;

import java.io.Serializable;

public class CardTechnology implements Serializable {

	private static final long serialVersionUID = 1L;

	private int cardFormatId;
	private String code;
	private byte edition;
	private String externalCode;

	public int getCardFormatId() {
		return cardFormatId;
	}

	public void setCardFormatId(int cardFormatId) {
		this.cardFormatId = cardFormatId;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public byte getEdition() {
		return edition;
	}

	public void setEdition(byte edition) {
		this.edition = edition;
	}

	public String getExternalCode() {
		return externalCode;
	}

	public void setExternalCode(String externalCode) {
		this.externalCode = externalCode;
	}

	public boolean equalsEditionInsensitive(CardTechnology other) {
		return other != null && cardFormatId == other.cardFormatId && (code == null ? other.code == null : code.equals(other.code));
	}
}
