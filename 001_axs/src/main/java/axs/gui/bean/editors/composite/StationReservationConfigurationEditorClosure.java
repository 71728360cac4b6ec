/*
 * Defines a group of two template combo boxes of a StationReservationConfigurationEditor, bound to
 * visitorTemplateId and hostTemplateId.
 */
package axs.gui.bean.editors.composite;

import axs.gui.bean.editors.combo.FileArchiveComboEditor;

import java.util.Collection;

/**
 * The group of the e-mail templates.
 */
final class StationReservationConfigurationEditorClosure extends GroupDefinition {
	private final StationReservationConfigurationEditor editor;

	StationReservationConfigurationEditorClosure(StationReservationConfigurationEditor editor, String titleKey) {
		super(titleKey);
		this.editor = editor;
	}

	@Override
	@SuppressWarnings("unchecked")
	protected void addElements() {
		// Both combos share the collection that access$000 returns for this editor; a title key
		// "x" gives the labels "x.visitorTemplate" and "x.hostTemplate".
		Collection templates = StationReservationConfigurationEditor.access$000(editor);
		editor.add(new FileArchiveComboEditor(templates), getTitleKey() + ".visitorTemplate", "visitorTemplateId");
		editor.add(new FileArchiveComboEditor(templates), getTitleKey() + ".hostTemplate", "hostTemplateId");
	}
}
