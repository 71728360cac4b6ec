package axs.gui.filters.swing.interfaces;

import axs.gui.filters.HbRestriction;

/**
 * Editor whose criterion is a subquery on an associated entity
 */
public interface IHbSubqueryEditor extends IHbEditor {

	/**
	 * Returns the quantifier of the subquery for the given restriction.
	 */
	String getSubqueryQuantifier(HbRestriction restriction);
}
