package axs.gui.bean.editors.varied;

import axs.gui.util.GuiProperties;

import java.text.Collator;
import java.util.Comparator;

/**
 * Orders the application nodes of a rights tree by their name in the language of the workbench.
 */
class ApplicationTreeNodeComparator implements Comparator<Object> {
	private final Collator collator = Collator.getInstance(GuiProperties.getCurrentLocale());

	public int compare(Object node1, Object node2) {
		return collator.compare(String.valueOf(node1), String.valueOf(node2));
	}
}
