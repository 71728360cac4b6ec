package axs.gui.bean.editors.varied;

import axs.gui.components.panels.JListTable;
import axs.gui.components.panels.JListTableModel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Moves the selected override of a {@link CardFormatOverrideListEditor} one row down (the order is the priority). */
public class DownAction implements ActionListener {

	private final CardFormatOverrideListEditor editor;

	public DownAction(CardFormatOverrideListEditor editor) {
		this.editor = editor;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		JListTable table = editor.getLeftTable();
		JListTableModel model = editor.getLeftTableModel();
		int row = table.getSelectedRow();
		if (row >= 0 && row < model.getRowCount() - 1) {
			model.moveRow(row, row, row + (1));
			table.getSelectionModel().setSelectionInterval(row + (1), row + (1));
			editor.setPropertyChanged(true);
		}
	}
}
