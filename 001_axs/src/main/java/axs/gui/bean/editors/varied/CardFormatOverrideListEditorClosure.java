package axs.gui.bean.editors.varied;

import axs.gui.components.panels.JListTable;
import axs.gui.listener.BeanTableMouseListener;
import axs.wsm.beans.CardFormatBeanOverride;

import java.awt.event.MouseEvent;

/**
 * Mouse listener of the selected list of a {@link CardFormatOverrideListEditor}: a row
 * (an override) stands for its card format, opened by a double click.
 */
class CardFormatOverrideListEditorClosure extends BeanTableMouseListener {

	private final CardFormatOverrideListEditor editor;
	private final JListTable table;

	CardFormatOverrideListEditorClosure(CardFormatOverrideListEditor editor, JListTable table) {
		super(table);
		this.editor = editor;
		this.table = table;
	}

	@Override
	protected Object getBeanAt(MouseEvent e) {
		int row = table.rowAtPoint(e.getPoint());
		// A click outside any row opens nothing.
		if (row < 0) {
			return null;
		}
		Object value = table.getValueAt(row);
		// Only override rows lead to a bean: the one keyed by the override's card format id.
		if (!(value instanceof CardFormatBeanOverride)) {
			return null;
		}
		return CardFormatOverrideListEditor.access$100(editor)
				.get(Integer.valueOf(((CardFormatBeanOverride) value).getCardFormatId()));
	}
}
