/*
 * A group whose addElements adds user and host template combos, each a FileArchiveComboEditor over
 * the collection returned by access$000.
 */
package axs.gui.bean.editors.composite;

import axs.gui.bean.editors.combo.FileArchiveComboEditor;

import java.util.Collection;

/**
 * The group of the e-mail templates.
 */
final class ExpiredDismissalConfigurationEditorClosure extends GroupDefinition {
	private final ExpiredDismissalConfigurationEditor editor;

	ExpiredDismissalConfigurationEditorClosure(ExpiredDismissalConfigurationEditor editor, String titleKey) {
		super(titleKey);
		this.editor = editor;
	}

	@Override
	@SuppressWarnings("unchecked")
	protected void addElements() {
		Collection templates = ExpiredDismissalConfigurationEditor.access$000(editor);
		// Labels derive from the group's title key, so title key T yields T.userTemplate and
		// T.hostTemplate.
		editor.add(new FileArchiveComboEditor(templates), getTitleKey() + ".userTemplate", "userTemplateId");
		editor.add(new FileArchiveComboEditor(templates), getTitleKey() + ".hostTemplate", "hostTemplateId");
	}
}
