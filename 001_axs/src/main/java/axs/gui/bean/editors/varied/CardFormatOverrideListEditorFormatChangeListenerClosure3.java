package axs.gui.bean.editors.varied;

import axs.client.event.ObjectChangeEvent;
import axs.wsm.beans.CardFormatBeanOverride;

/** A card format was deleted: the {@link CardFormatOverrideListEditor} drops it and its override. */
class CardFormatOverrideListEditorFormatChangeListenerClosure3 implements Runnable {

	private final CardFormatOverrideListEditor.FormatChangeListener listener;
	private final ObjectChangeEvent event;

	CardFormatOverrideListEditorFormatChangeListenerClosure3(CardFormatOverrideListEditor.FormatChangeListener listener,
			ObjectChangeEvent event) {
		this.listener = listener;
		this.event = event;
	}

	@Override
	public void run() {
		CardFormatOverrideListEditor editor = listener.getEditor();
		Integer key = Integer.valueOf(event.getBeanId());
		CardFormatBeanOverride current = editor.getCurrentOverride();
		// This is handled before the keys are dropped, while the current override still refers to
		// the deleted format.
		if (current != null && current.getCardFormatId() == key.intValue()) {
			CardFormatOverrideListEditor.access$1902(editor, null);
			CardFormatOverrideListEditor.access$2000(editor);
		}
		// The key is removed from the selected and available lists and from both keyed lookups.
		listener.removeFromSelected(key);
		listener.removeFromAvailable(key);
		CardFormatOverrideListEditor.access$1400(editor).remove(key);
		CardFormatOverrideListEditor.access$100(editor).remove(key);
	}
}
