/*
 * A group whose addElements builds two FileArchiveComboEditors over one template collection from
 * access$000, binding them to userTemplateId and hostTemplateId.
 */
package axs.gui.bean.editors.composite;

import axs.gui.bean.editors.combo.FileArchiveComboEditor;

import java.util.Collection;

/**
 * The group of the e-mail templates.
 */
final class ExpirationDismissalConfigurationEditorClosure extends GroupDefinition {
	private final ExpirationDismissalConfigurationEditor editor;

	ExpirationDismissalConfigurationEditorClosure(ExpirationDismissalConfigurationEditor editor, String titleKey) {
		super(titleKey);
		this.editor = editor;
	}

	@Override
	@SuppressWarnings("unchecked")
	protected void addElements() {
		Collection templates = ExpirationDismissalConfigurationEditor.access$000(editor);
		// Each label is the title key plus a suffix, so title key T gives T.userTemplate here and
		// T.hostTemplate below.
		editor.add(new FileArchiveComboEditor(templates), getTitleKey() + ".userTemplate", "userTemplateId");
		editor.add(new FileArchiveComboEditor(templates), getTitleKey() + ".hostTemplate", "hostTemplateId");
	}
}
