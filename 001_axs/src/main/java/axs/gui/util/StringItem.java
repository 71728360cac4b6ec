/*
 * Pairs a string value with a display description: the description drives sorting and toString,
 * while the value alone decides equality and hashing.
 */
package axs.gui.util;

import java.io.Serializable;

public class StringItem implements Comparable<StringItem>, Serializable {

	private static final long serialVersionUID = 1L;

	private String item;
	private String description;

	/**
	 * The one-argument form uses the value as its own description.
	 */
	public StringItem(String item) {
		this(item, item);
	}

	public StringItem(String item, String description) {
		this.item = item;
		this.description = description;
	}

	public String getItem() {
		return item;
	}

	public String getDescription() {
		return description;
	}

	/**
	 * Compares descriptions without regard to case, treating null as empty, so "abc" and "ABC"
	 * compare as 0 even when their items differ and equals returns false.
	 */
	public int compareTo(StringItem other) {
		String d1 = description != null ? description : "";
		String d2 = other.description != null ? other.description : "";
		return d1.compareToIgnoreCase(d2);
	}

	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof StringItem)) {
			return false;
		}
		String other = ((StringItem) obj).item;
		return item == null ? other == null : item.equals(other);
	}

	/**
	 * Hashes the item only, to match equals; a null item hashes to 0.
	 */
	public int hashCode() {
		return item != null ? item.hashCode() : 0;
	}

	public String toString() {
		return description;
	}
}
