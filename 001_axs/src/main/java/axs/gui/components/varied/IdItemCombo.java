/*
 * Combo box of IdItems that shows each item's name and can report the id of the current selection.
 */
package axs.gui.components.varied;

import axs.gui.util.IdItem;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JList;

/**
 * Combo of {@link IdItem}s, shown by name.
 */
public class IdItemCombo extends JComboBox {

	private static final long serialVersionUID = 1L;

	public IdItemCombo(IdItem[] items) {
		super(items);
		setRenderer(new DefaultListCellRenderer() {
			private static final long serialVersionUID = 1L;

			public Component getListCellRendererComponent(JList list, Object value, int index,
					boolean isSelected, boolean cellHasFocus) {
				// Values that are not IdItems are passed to the default renderer unchanged.
				Object shown = value instanceof IdItem ? ((IdItem) value).getName() : value;
				return super.getListCellRendererComponent(list, shown, index, isSelected, cellHasFocus);
			}
		});
	}

	/**
	 * @return the id of the selected item, 0 if none
	 */
	public int getSelectedId() {
		Object selected = getSelectedItem();
		// Returns 0 both when nothing is selected and when the selection is not an IdItem.
		return selected instanceof IdItem ? ((IdItem) selected).getId() : 0;
	}
}
