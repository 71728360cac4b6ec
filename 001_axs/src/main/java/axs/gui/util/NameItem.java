/*
 * Pairs an internal name with a display label; lists sort by the label and display it through
 * toString.
 */
package axs.gui.util;

import java.io.Serializable;

public class NameItem implements Comparable<NameItem>, Serializable {

	private static final long serialVersionUID = 1L;

	private String name;
	private String label;

	public NameItem(String name, String label) {
		this.name = name;
		this.label = label;
	}

	public String getName() {
		return name;
	}

	public String getLabel() {
		return label;
	}

	/**
	 * A null label compares as empty and case is ignored, so "b" and "B" tie.
	 */
	public int compareTo(NameItem other) {
		String l1 = label != null ? label : "";
		String l2 = other.label != null ? other.label : "";
		return l1.compareToIgnoreCase(l2);
	}

	/**
	 * Returns the label as is, so it may be null.
	 */
	public String toString() {
		return label;
	}
}
