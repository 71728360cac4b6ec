/*
 * List renderer that shows IdItem values by name. It resolves a numeric value to a name by looking
 * up its id in the IdItem array given at construction.
 */
package axs.gui.util.renderer;

import axs.gui.util.IdItem;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

public class IndexedIdItemComboRenderer extends DefaultListCellRenderer {

	private static final long serialVersionUID = 1L;

	private final IdItem[] items;

	public IndexedIdItemComboRenderer(IdItem[] items) {
		super();
		this.items = items;
	}

	public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
		super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
		if (value instanceof IdItem) {
			setText(((IdItem) value).getName());
		} else if (value instanceof Number) {
			int id = ((Number) value).intValue();
			// The number's own text is the fallback. For example, value 3 shows "3" unless the
			// array holds an item with id 3, whose name then replaces it; the first match wins.
			setText(String.valueOf(value));
			for (IdItem item : items) {
				if (item.getId() == id) {
					setText(item.getName());
					break;
				}
			}
		} else {
			setText(value != null ? value.toString() : "");
		}
		return this;
	}
}
