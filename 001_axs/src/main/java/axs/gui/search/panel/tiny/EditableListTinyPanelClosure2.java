/*
 * Appends a row holding one empty string to the panel's modelTable, so the new row starts blank.
 */
package axs.gui.search.panel.tiny;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EditableListTinyPanelClosure2 implements ActionListener {

	final EditableListTinyPanel panel;

	EditableListTinyPanelClosure2(EditableListTinyPanel panel) {
		this.panel = panel;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		panel.modelTable.addRow(new Object[] { "" });
	}
}
