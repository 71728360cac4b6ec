package axs.gui.bean.editors.composite;

import axs.gui.util.GuiProperties;
import axs.gui.util.IdItem;

import java.text.Collator;
import java.util.Comparator;

/**
 * Orders the applications by their name in the language of the workbench.
 */
final class AppCollator implements Comparator<IdItem> {
	private final Collator collator = Collator.getInstance(GuiProperties.getCurrentLocale());

	public int compare(IdItem o1, IdItem o2) {
		return collator.compare(o1.getName(), o2.getName());
	}
}
