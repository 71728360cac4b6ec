/*
 * Listener that takes the selected rows out of the editor's left override table. For each row it
 * removes the card format id from the map given by access$1400 and from the selected keys. It adds
 * the id back to the available keys when the map given by access$100 contains it. It then
 * refreshes the available list and marks the editor as changed.
 */
package axs.gui.bean.editors.varied;

import axs.gui.components.panels.JListTable;
import axs.wsm.beans.CardFormatBeanOverride;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Removes the overrides selected in the selected list of a {@link CardFormatOverrideListEditor},
 * giving their card formats back to the available list.
 */
public class RightAction implements ActionListener {

	private final CardFormatOverrideListEditor editor;

	public RightAction(CardFormatOverrideListEditor editor) {
		this.editor = editor;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void actionPerformed(ActionEvent e) {
		JListTable left = editor.getLeftTable();
		int[] rows = left.getSelectedRows();
		if (rows.length == 0) {
			return;
		}
		OverrideTableSelectionListener selection = CardFormatOverrideListEditor.access$1100(editor);
		// The selection listener is disabled while rows are removed, and the finally block turns
		// it back on even if a step throws.
		selection.disable();
		try {
			// Rows are walked from last to first so a removal does not shift the indexes still to
			// come. With rows 1 and 3 selected, removing 3 first leaves row 1 where it was.
			for (int i = rows.length - 1; i >= 0; i--) {
				CardFormatBeanOverride override = (CardFormatBeanOverride) left.getValueAt(rows[i]);
				Integer key = Integer.valueOf(override.getCardFormatId());
				CardFormatOverrideListEditor.access$1400(editor).remove(key);
				editor.getSelectedKeys().remove(key);
				if (CardFormatOverrideListEditor.access$100(editor).containsKey(key)) {
					editor.getAvailableKeys().add(key);
				}
				left.removeRow(rows[i]);
			}
			left.clearSelection();
			CardFormatOverrideListEditor.access$1902(editor, null);
			CardFormatOverrideListEditor.access$2000(editor);
		} finally {
			selection.enable();
		}
		editor.refreshAvailable();
		editor.setPropertyChanged(true);
	}
}
