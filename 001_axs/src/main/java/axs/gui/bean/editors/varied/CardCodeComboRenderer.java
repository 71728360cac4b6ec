package axs.gui.bean.editors.varied;

import axs.db.types.CardTechnology;
import axs.wsm.beans.CardFormatBean;

import java.awt.Component;
import java.util.Map;

import javax.swing.JList;
import javax.swing.plaf.basic.BasicComboBoxRenderer;

/**
 * Shows a card technology as its code and the name of its card format.
 */
class CardCodeComboRenderer extends BasicComboBoxRenderer {
	private static final long serialVersionUID = 1L;

	private final CommandTransactionUserEditor editor;

	CardCodeComboRenderer(CommandTransactionUserEditor editor) {
		this.editor = editor;
	}

	@Override
	public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
		Object text = value;
		// Only card technologies get the code and format name; any other value is shown as it is.
		if (value instanceof CardTechnology) {
			CardTechnology technology = (CardTechnology) value;
			Map formats = CommandTransactionUserEditor.access$500(editor);
			// With no format map, or no format for the id, the cell shows just the code with no
			// dash.
			Object format = formats == null ? null : formats.get(Integer.valueOf(technology.getCardFormatId()));
			text = technology.getCode() + (format instanceof CardFormatBean ? " - " + ((CardFormatBean) format).getName() : "");
		}
		// Null is passed on as an empty string, so the cell renders blank.
		return super.getListCellRendererComponent(list, text == null ? "" : text, index, isSelected, cellHasFocus);
	}
}
