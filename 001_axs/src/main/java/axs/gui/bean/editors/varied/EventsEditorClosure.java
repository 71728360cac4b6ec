package axs.gui.bean.editors.varied;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** "Load from template" button of the {@link EventsEditor}. */
class EventsEditorClosure implements ActionListener {

	private final EventsEditor editor;

	EventsEditorClosure(EventsEditor editor) {
		this.editor = editor;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		EventsTemplateLoader.loadFromTemplate(editor, EventsEditor.access$000(editor));
	}
}
