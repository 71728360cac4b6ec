/*
 * Defines a group of two template combo boxes of a ModelMailTicklerConfigurationEditor, bound to
 * notifyUserTemplateId and notifySupervisorTemplateId.
 */
package axs.gui.bean.editors.composite;

import axs.gui.bean.editors.combo.FileArchiveComboEditor;

import java.util.Collection;

/**
 * The group of the e-mail templates.
 */
final class ModelMailTicklerConfigurationEditorClosure extends GroupDefinition {
	private final ModelMailTicklerConfigurationEditor editor;

	ModelMailTicklerConfigurationEditorClosure(ModelMailTicklerConfigurationEditor editor, String titleKey) {
		super(titleKey);
		this.editor = editor;
	}

	@Override
	@SuppressWarnings("unchecked")
	protected void addElements() {
		// Both combos share the collection that access$000 returns for this editor; a title key
		// "x" gives the labels "x.userTemplate" and "x.supervisorTemplate".
		Collection templates = ModelMailTicklerConfigurationEditor.access$000(editor);
		editor.add(new FileArchiveComboEditor(templates), getTitleKey() + ".userTemplate", "notifyUserTemplateId");
		editor.add(new FileArchiveComboEditor(templates), getTitleKey() + ".supervisorTemplate", "notifySupervisorTemplateId");
	}
}
