package axs.gui.bean.editors.varied;

import axs.wsm.beans.CardFormatBeanOverride;
import axs.wsm.beans.ExtCoreBean;

/** A card format was modified: the {@link CardFormatOverrideListEditor} shows its new state. */
class CardFormatOverrideListEditorFormatChangeListenerClosure implements Runnable {

	private final CardFormatOverrideListEditor.FormatChangeListener listener;
	private final ExtCoreBean format;

	CardFormatOverrideListEditorFormatChangeListenerClosure(CardFormatOverrideListEditor.FormatChangeListener listener,
			ExtCoreBean format) {
		this.listener = listener;
		this.format = format;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void run() {
		CardFormatOverrideListEditor editor = listener.getEditor();
		Integer key = Integer.valueOf(format.getId());
		// The new bean is stored under its id before any view refreshes, so the refreshes read the
		// new state.
		CardFormatOverrideListEditor.access$100(editor).put(key, format);
		// The available list is rebuilt only when it offers this format, but the left table is
		// repainted every time.
		if (editor.getAvailableKeys().contains(key)) {
			editor.refreshAvailable();
		}
		editor.getLeftTable().repaint();
		CardFormatBeanOverride current = editor.getCurrentOverride();
		// The detail is touched only when the override being edited uses this format.
		if (current != null && current.getCardFormatId() == format.getId()) {
			CardFormatOverrideListEditor.access$2000(editor);
		}
	}
}
