/*
 * Comparator that does not use its panel; each comparison goes to the descriptor comparator with
 * description that ComparatorFactory returns on that call.
 */
package axs.gui.search.panel.tiny;

import axs.gui.util.comparator.ComparatorFactory;

import java.util.Comparator;

class DescriptorListTinyPanelClosure implements Comparator<Object> {

	final DescriptorListTinyPanel panel;

	DescriptorListTinyPanelClosure(DescriptorListTinyPanel panel) {
		this.panel = panel;
	}

	@Override
	public int compare(Object o1, Object o2) {
		return ComparatorFactory.getDescriptorComparatorWithDescription().compare(o1, o2);
	}
}
