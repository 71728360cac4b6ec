/*
 * On any action, revalidates the component returned by access$300 so its layout updates, then
 * marks the X1 link settings property as changed.
 */
package axs.gui.bean.editors.button;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class X1DeviceLinkSettingsEditorClosure2 implements ActionListener {
	private final X1DeviceLinkSettingsEditor editor;

	X1DeviceLinkSettingsEditorClosure2(X1DeviceLinkSettingsEditor editor) {
		this.editor = editor;
	}

	public void actionPerformed(ActionEvent e) {
		X1DeviceLinkSettingsEditor.access$300(editor).revalidate();
		editor.setPropertyChanged(true);
	}
}
