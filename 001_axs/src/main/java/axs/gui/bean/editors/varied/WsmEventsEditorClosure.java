/*
 * Button listener that, on each click, passes the editor and the value from
 * WsmEventsEditor.access$000 to EventsTemplateLoader.loadFromTemplate.
 */
package axs.gui.bean.editors.varied;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** "Load from template" button of the {@link WsmEventsEditor}. */
class WsmEventsEditorClosure implements ActionListener {

	private final WsmEventsEditor editor;

	WsmEventsEditorClosure(WsmEventsEditor editor) {
		this.editor = editor;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		EventsTemplateLoader.loadFromTemplate(editor, WsmEventsEditor.access$000(editor));
	}
}
