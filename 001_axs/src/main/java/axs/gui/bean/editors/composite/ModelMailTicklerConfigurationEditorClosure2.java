/*
 * Defines a group of two template combo boxes of a ModelMailTicklerConfigurationEditor, bound to
 * expiryUserTemplateId and expirySupervisorTemplateId.
 */
package axs.gui.bean.editors.composite;

import axs.gui.bean.editors.combo.FileArchiveComboEditor;

import java.util.Collection;

/**
 * The group of the e-mail templates.
 */
final class ModelMailTicklerConfigurationEditorClosure2 extends GroupDefinition {
	private final ModelMailTicklerConfigurationEditor editor;

	ModelMailTicklerConfigurationEditorClosure2(ModelMailTicklerConfigurationEditor editor, String titleKey) {
		super(titleKey);
		this.editor = editor;
	}

	@Override
	@SuppressWarnings("unchecked")
	protected void addElements() {
		// Both combos share the collection that access$000 returns for this editor; a title key
		// "x" gives the labels "x.userTemplate" and "x.supervisorTemplate".
		Collection templates = ModelMailTicklerConfigurationEditor.access$000(editor);
		editor.add(new FileArchiveComboEditor(templates), getTitleKey() + ".userTemplate", "expiryUserTemplateId");
		editor.add(new FileArchiveComboEditor(templates), getTitleKey() + ".supervisorTemplate", "expirySupervisorTemplateId");
	}
}
