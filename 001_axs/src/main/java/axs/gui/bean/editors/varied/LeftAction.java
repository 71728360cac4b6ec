/*
 * Turns each card format selected in the editor's right table into a new override holding its id
 * and format id. The override is stored in the map from access$1400 under that id, the id moves
 * from the available keys to the selected keys, and the override is added to the left table. The
 * action then refreshes the editor, selects the last left row and marks the editor changed.
 */
package axs.gui.bean.editors.varied;

import axs.gui.components.panels.JListTable;
import axs.wsm.beans.CardFormatBean;
import axs.wsm.beans.CardFormatBeanOverride;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Moves the card formats selected in the available list of a {@link CardFormatOverrideListEditor}
 * into its selected list, each with a new override.
 */
public class LeftAction implements ActionListener {

	private final CardFormatOverrideListEditor editor;

	public LeftAction(CardFormatOverrideListEditor editor) {
		this.editor = editor;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void actionPerformed(ActionEvent e) {
		JListTable right = editor.getRightTable();
		int[] rows = right.getSelectedRows();
		// With nothing selected it returns before the editor is marked changed.
		if (rows.length == 0) {
			return;
		}
		for (int row : rows) {
			Object value = right.getValueAt(row);
			// Rows that hold no card format are skipped.
			if (!(value instanceof CardFormatBean)) {
				continue;
			}
			CardFormatBean format = (CardFormatBean) value;
			Integer key = Integer.valueOf(format.getId());
			CardFormatBeanOverride override = new CardFormatBeanOverride();
			override.setCardFormatId(format.getId());
			override.setFormatId(format.getFormatId());
			CardFormatOverrideListEditor.access$1400(editor).put(key, override);
			editor.getSelectedKeys().add(key);
			editor.getAvailableKeys().remove(key);
			editor.getLeftTable().addRow(override);
		}
		editor.refreshAvailable();
		int last = editor.getLeftTable().getRowCount() - 1;
		editor.getLeftTable().getSelectionModel().setSelectionInterval(last, last);
		editor.setPropertyChanged(true);
	}
}
