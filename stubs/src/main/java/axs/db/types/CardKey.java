// Stand-in for axs.db.types.CardKey of the maker's library, outside this project: what identifies a card, its code within a card format.
package axs.db.types;

import java.io.Serializable;

public class CardKey implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String code;
	private final int formatId;

	public CardKey(String code, int formatId) {
		this.code = code;
		this.formatId = formatId;
	}

	public String getCode() {
		return code;
	}

	public int getFormatId() {
		return formatId;
	}

	public boolean equals(Object o) {
		if (!(o instanceof CardKey)) return false;
		CardKey other = (CardKey) o;
		return formatId == other.formatId && (code == null ? other.code == null : code.equals(other.code));
	}

	public int hashCode() {
		return (code == null ? 0 : code.hashCode()) * 31 + formatId;
	}
}
