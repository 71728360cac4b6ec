/*
 * Renders rows of the editor's left table: an override is shown by the name of the card format its
 * card format id maps to in access$100(editor), and any other value as the default renderer shows
 * it.
 */
package axs.gui.bean.editors.varied;

import axs.wsm.beans.CardFormatBean;
import axs.wsm.beans.CardFormatBeanOverride;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/** Renders an override of the selected list of a {@link CardFormatOverrideListEditor} with the name of its card format. */
public class OverrideTableCellRenderer extends DefaultTableCellRenderer {

	private static final long serialVersionUID = 1L;

	private final CardFormatOverrideListEditor editor;

	public OverrideTableCellRenderer(CardFormatOverrideListEditor editor) {
		this.editor = editor;
	}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
			int row, int column) {
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		if (value instanceof CardFormatBeanOverride) {
			Object format = CardFormatOverrideListEditor.access$100(editor)
					.get(Integer.valueOf(((CardFormatBeanOverride) value).getCardFormatId()));
			// When the id has no card format in the map, the id itself is shown, for example 7 as
			// "7".
			setText(format instanceof CardFormatBean ? ((CardFormatBean) format).getName()
					: String.valueOf(((CardFormatBeanOverride) value).getCardFormatId()));
		}
		return this;
	}
}
