/*
 * IdItem with an added short type; equality also requires matching types, and the hash mixes type
 * with id.
 */
package axs.gui.util;

public class TypedIdItem extends IdItem {

	private static final long serialVersionUID = 1L;

	private short type;

	public TypedIdItem(short type, int id, String name) {
		super(id, name);
		this.type = type;
	}

	public short getType() {
		return type;
	}

	public boolean equals(Object obj) {
		return super.equals(obj) && type == ((TypedIdItem) obj).type;
	}

	public int hashCode() {
		// Example: type 2 and id 5 give 31 * 2 + 5 = 67.
		return 31 * type + getId();
	}
}
