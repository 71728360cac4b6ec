// Stand-in for axs.wsm.data.query.BiometricTemplateFilter of the maker's library, outside this project.
package axs.wsm.data.query;

public class BiometricTemplateFilter extends Filter {

	private static final long serialVersionUID = 1L;

	private String cardCode;
	private byte cardGroup;
	private int formatId;
	private int userId;

	public BiometricTemplateFilter() {
		super((short) 138);
	}

	public String getCardCode() {
		return cardCode;
	}

	public void setCardCode(String cardCode) {
		this.cardCode = cardCode;
	}

	public byte getCardGroup() {
		return cardGroup;
	}

	public void setCardGroup(byte cardGroup) {
		this.cardGroup = cardGroup;
	}

	public int getFormatId() {
		return formatId;
	}

	public void setFormatId(int formatId) {
		this.formatId = formatId;
	}

	public BiometricTemplateFilter(int userId) {
		this();
		this.userId = userId;
	}

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}
}
