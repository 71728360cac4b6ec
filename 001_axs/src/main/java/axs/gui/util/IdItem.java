/*
 * Wraps an integer id and a display name, optionally resolved through ResourceManager, for lists
 * and choosers. Equality and hashing use only the id, while ordering uses the name first, so two
 * items with the same id but different names are equal yet do not compare as zero.
 */
package axs.gui.util;

import axs.gui.managers.ResourceManager;
import axs.interfaces.Identifiable;
import axs.object.beans.BaseIdItem;

public class IdItem extends BaseIdItem implements Identifiable, Comparable<IdItem> {

	private static final long serialVersionUID = 1L;

	public IdItem(int id, String name) {
		super(id, name);
	}

	public static IdItem newItem(int id, String key) {
		return new IdItem(id, ResourceManager.getString(key));
	}

	/**
	 * A null name sorts as an empty string and case is ignored; a tie on name falls back to
	 * ascending id, e.g. "alpha"/3 sorts before "Alpha"/7.
	 */
	public int compareTo(IdItem other) {
		String n1 = getName() != null ? getName() : "";
		String n2 = other.getName() != null ? other.getName() : "";
		int result = n1.compareToIgnoreCase(n2);
		if (result == 0) {
			result = getId() < other.getId() ? -1 : (getId() == other.getId() ? 0 : 1);
		}
		return result;
	}

	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null || obj.getClass() != getClass()) {
			return false;
		}
		return getId() == ((IdItem) obj).getId();
	}

	public int hashCode() {
		return getId();
	}
}
