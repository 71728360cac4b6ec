/*
 * Shared listener for two text fields: trimmed, non-empty text from the access$400 field goes to
 * access$500, and from the access$600 field to access$700. The field is cleared only when sending
 * throws no IOException.
 */
package axs.gui.bean.editors.varied;

import axs.gui.util.GuiLogger;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;

import javax.swing.JTextField;

/**
 * Sends the message or the command typed to the console.
 */
final class TraxConsoleEditorClosure2 implements ActionListener {
	private final TraxConsoleEditor editor;

	TraxConsoleEditorClosure2(TraxConsoleEditor editor) {
		this.editor = editor;
	}

	public void actionPerformed(ActionEvent e) {
		JTextField field = (JTextField) e.getSource();
		String text = field.getText().trim();
		if (text.length() == 0) {
			return;
		}
		try {
			if (field == TraxConsoleEditor.access$400(editor)) {
				TraxConsoleEditor.access$500(editor, text);
			} else if (field == TraxConsoleEditor.access$600(editor)) {
				TraxConsoleEditor.access$700(editor, text);
			}
			field.setText("");
		} catch (IOException ex) {
			// On failure the text stays in the field so it can be sent again.
			GuiLogger.printEx(ex);
		}
	}
}
