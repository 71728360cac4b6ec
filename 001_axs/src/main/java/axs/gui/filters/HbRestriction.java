/*
 * Serializable restriction kind, stored as one of the integer codes 0 to 11 declared below, whose
 * display text is looked up under the resource key Filters.restriction followed by the code.
 */
package axs.gui.filters;

import axs.gui.managers.ResourceManager;

import java.io.Serializable;

/**
 * Restriction applied by a filter to a property
 */
public class HbRestriction implements Serializable {

	private static final long serialVersionUID = 1L;

	public static final int EQUAL = 0;
	public static final int NOT_EQUAL = 1;
	public static final int GREATER = 2;
	public static final int GREATER_EQUAL = 3;
	public static final int LESS = 4;
	public static final int LESS_EQUAL = 5;
	public static final int LIKE = 6;
	public static final int NULL = 7;
	public static final int NOT_NULL = 8;
	public static final int BETWEEN = 9;
	public static final int IN = 10;
	public static final int NOT_IN = 11;

	/**
	 * The value is not checked against the constants; any int is kept.
	 */
	private final int type;

	public HbRestriction(int type) {
		this.type = type;
	}

	public int getType() {
		return type;
	}

	public String toString() {
		// For example, type 6 (LIKE) looks up Filters.restriction.6.
		return ResourceManager.getString("Filters.restriction." + type);
	}
}
