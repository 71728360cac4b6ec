/*
 * Marks the address book editor's property as changed on any event of the table model it listens
 * to.
 */
package axs.gui.bean.editors.varied;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

final class AddressBookEditorClosure implements TableModelListener {
	private final AddressBookEditor editor;

	AddressBookEditorClosure(AddressBookEditor editor) {
		this.editor = editor;
	}

	public void tableChanged(TableModelEvent e) {
		editor.setPropertyChanged(true);
	}
}
