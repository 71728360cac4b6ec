package axs.gui.bean.editors.varied;

import axs.client.event.ObjectChangeEvent;
import axs.wsm.beans.ExtCoreBean;

/** A card format was added: the {@link CardFormatOverrideListEditor} offers it among the available ones. */
class CardFormatOverrideListEditorFormatChangeListenerClosure2 implements Runnable {

	private final CardFormatOverrideListEditor.FormatChangeListener listener;
	private final ObjectChangeEvent event;
	private final ExtCoreBean format;

	CardFormatOverrideListEditorFormatChangeListenerClosure2(CardFormatOverrideListEditor.FormatChangeListener listener,
			ObjectChangeEvent event, ExtCoreBean format) {
		this.listener = listener;
		this.event = event;
		this.format = format;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void run() {
		// A null format changes nothing.
		if (format == null) {
			return;
		}
		CardFormatOverrideListEditor editor = listener.getEditor();
		// The key comes from the event id, not from the format.
		Integer key = Integer.valueOf(event.getBeanId());
		CardFormatOverrideListEditor.access$100(editor).put(key, format);
		// A format that is already selected is not offered again as available.
		if (!editor.getSelectedKeys().contains(key)) {
			editor.getAvailableKeys().add(key);
			editor.refreshAvailable();
		}
	}
}
