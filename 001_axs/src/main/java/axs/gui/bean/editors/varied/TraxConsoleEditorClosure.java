/*
 * Shared listener for two buttons: a click on the access$100 control requests master status
 * through the access$200 object, a click on the access$300 control requests its release, and any
 * other source does nothing.
 */
package axs.gui.bean.editors.varied;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The buttons that set and release the console as master.
 */
final class TraxConsoleEditorClosure implements ActionListener {
	private final TraxConsoleEditor editor;

	TraxConsoleEditorClosure(TraxConsoleEditor editor) {
		this.editor = editor;
	}

	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == TraxConsoleEditor.access$100(editor)) {
			TraxConsoleEditor.access$200(editor).requestSetMaster();
		} else if (e.getSource() == TraxConsoleEditor.access$300(editor)) {
			TraxConsoleEditor.access$200(editor).requestReleaseMaster();
		}
	}
}
