/*
 * One listener instance is attached to the documents of any number of fields through arm, and
 * detached through disarm. Any insert, removal or attribute change marks the editor changed, and
 * also marks the owner when the owner is a different editor. When the owner is null or is the
 * editor itself, only the editor is marked.
 */
package axs.gui.bean.editors.varied;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.components.AxsEmailValidateField;

import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Marks the editor (and the editor owning it, when another) changed when one of the fields armed is typed in.
 */
class FieldChangeListener implements DocumentListener {
	private final PropertyEditor editor;
	private final PropertyEditor owner;

	FieldChangeListener(PropertyEditor editor, PropertyEditor owner) {
		this.editor = editor;
		this.owner = owner;
	}

	void arm(JTextField field) {
		// Each arm adds one listener entry to the document and each disarm removes one, so a field
		// armed twice reports every change twice until it is disarmed twice.
		field.getDocument().addDocumentListener(this);
	}

	void arm(AxsEmailValidateField field) {
		field.getDocument().addDocumentListener(this);
	}

	void disarm(JTextField field) {
		field.getDocument().removeDocumentListener(this);
	}

	void disarm(AxsEmailValidateField field) {
		field.getDocument().removeDocumentListener(this);
	}

	public void changedUpdate(DocumentEvent e) {
		editor.setPropertyChanged(true);
		if (owner != null && owner != editor) {
			owner.setPropertyChanged(true);
		}
	}

	public void insertUpdate(DocumentEvent e) {
		editor.setPropertyChanged(true);
		if (owner != null && owner != editor) {
			owner.setPropertyChanged(true);
		}
	}

	public void removeUpdate(DocumentEvent e) {
		editor.setPropertyChanged(true);
		if (owner != null && owner != editor) {
			owner.setPropertyChanged(true);
		}
	}
}
