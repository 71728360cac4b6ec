/*
 * A group whose addElements adds two FileArchiveComboEditors, built over the template collection
 * from access$000, for userTemplateId and hostTemplateId.
 */
package axs.gui.bean.editors.composite;

import axs.gui.bean.editors.combo.FileArchiveComboEditor;

import java.util.Collection;

/**
 * The group of the e-mail templates.
 */
final class ContactChangeConfigurationEditorClosure extends GroupDefinition {
	private final ContactChangeConfigurationEditor editor;

	ContactChangeConfigurationEditorClosure(ContactChangeConfigurationEditor editor, String titleKey) {
		super(titleKey);
		this.editor = editor;
	}

	@Override
	@SuppressWarnings("unchecked")
	protected void addElements() {
		Collection templates = ContactChangeConfigurationEditor.access$000(editor);
		// Labels append .userTemplate or .hostTemplate to the group's title key, so title key T
		// gives T.userTemplate.
		editor.add(new FileArchiveComboEditor(templates), getTitleKey() + ".userTemplate", "userTemplateId");
		editor.add(new FileArchiveComboEditor(templates), getTitleKey() + ".hostTemplate", "hostTemplateId");
	}
}
