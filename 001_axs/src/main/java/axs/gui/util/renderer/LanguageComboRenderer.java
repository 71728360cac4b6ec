/*
 * List renderer that shows a Locale by Locale.getDisplayName, which gives the name in the default
 * locale, and shows other values by toString, or empty for null.
 */
package axs.gui.util.renderer;

import java.awt.Component;
import java.util.Locale;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

public class LanguageComboRenderer extends DefaultListCellRenderer {

	private static final long serialVersionUID = 1L;

	public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
		super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
		setText(value instanceof Locale ? ((Locale) value).getDisplayName() : (value != null ? value.toString() : ""));
		return this;
	}
}
