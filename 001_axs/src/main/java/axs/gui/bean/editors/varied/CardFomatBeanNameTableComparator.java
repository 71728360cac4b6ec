package axs.gui.bean.editors.varied;

import axs.wsm.beans.CardFormatBean;

import java.util.Comparator;

/** Orders the available card formats of a {@link CardFormatOverrideListEditor} by name, ignoring case. */
@SuppressWarnings("rawtypes")
public class CardFomatBeanNameTableComparator implements Comparator {

	private final CardFormatOverrideListEditor editor;

	public CardFomatBeanNameTableComparator(CardFormatOverrideListEditor editor) {
		this.editor = editor;
	}

	@Override
	public int compare(Object o1, Object o2) {
		String n1 = name(o1);
		String n2 = name(o2);
		// Names equal except for case are then ordered case-sensitively, so only identical names
		// compare equal.
		int c = n1.compareToIgnoreCase(n2);
		return c != 0 ? c : n1.compareTo(n2);
	}

	private static String name(Object o) {
		// A row given as an array or list is ordered by its first element; an empty one is
		// compared as itself.
		if (o instanceof Object[] && ((Object[]) o).length > 0) {
			o = ((Object[]) o)[0];
		} else if (o instanceof java.util.List && !((java.util.List) o).isEmpty()) {
			o = ((java.util.List) o).get(0);
		}
		if (o instanceof CardFormatBean) {
			String name = ((CardFormatBean) o).getName();
			// A null name sorts as an empty string, so it comes first.
			return name != null ? name : "";
		}
		return o != null ? o.toString() : "";
	}
}
