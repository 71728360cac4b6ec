/*
 * On any action, revalidates the component returned by access$300 so its layout updates, then
 * marks the Trax settings property as changed.
 */
package axs.gui.bean.editors.button;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class TraxSettingsEditorClosure3 implements ActionListener {
	private final TraxSettingsEditor editor;

	TraxSettingsEditorClosure3(TraxSettingsEditor editor) {
		this.editor = editor;
	}

	public void actionPerformed(ActionEvent e) {
		TraxSettingsEditor.access$300(editor).revalidate();
		editor.setPropertyChanged(true);
	}
}
