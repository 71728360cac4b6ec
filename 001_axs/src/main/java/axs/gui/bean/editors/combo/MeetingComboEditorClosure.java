/*
 * Takes a Number new value as the card type, narrows it to a byte and hands it to access$000; any
 * other value is ignored.
 */
package axs.gui.bean.editors.combo;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

final class MeetingComboEditorClosure implements PropertyChangeListener {
	private final MeetingComboEditor editor;

	MeetingComboEditorClosure(MeetingComboEditor editor) {
		this.editor = editor;
	}

	public void propertyChange(PropertyChangeEvent evt) {
		Object cardType = evt.getNewValue();
		if (cardType instanceof Number) {
			// byteValue keeps only the low 8 bits, so 300 becomes 44.
			MeetingComboEditor.access$000(editor, ((Number) cardType).byteValue());
		}
	}
}
