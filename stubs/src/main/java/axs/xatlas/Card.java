// Stand-in for axs.xatlas.Card, an entity of the AXS server that criteria queries name: the properties of its bean.
package axs.xatlas;

public class Card {

	private int id;
	private String clearCode;
	private byte cardType;
	private int userId;
	private short userType;
	private boolean enabled;
	private boolean lost;
	private boolean destroyed;

	public int getId() {
		return id;
	}

	public String getClearCode() {
		return clearCode;
	}

	public byte getCardType() {
		return cardType;
	}

	public int getUserId() {
		return userId;
	}

	public short getUserType() {
		return userType;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public boolean isLost() {
		return lost;
	}

	public boolean isDestroyed() {
		return destroyed;
	}
}
