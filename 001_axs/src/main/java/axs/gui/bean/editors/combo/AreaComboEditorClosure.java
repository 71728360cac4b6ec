/*
 * Calls access$000 on the area combo editor for every action event, whatever its source or
 * command.
 */
package axs.gui.bean.editors.combo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AreaComboEditorClosure implements ActionListener {
	private final AreaComboEditor editor;

	AreaComboEditorClosure(AreaComboEditor editor) {
		this.editor = editor;
	}

	public void actionPerformed(ActionEvent e) {
		AreaComboEditor.access$000(editor);
	}
}
