/*
 * Edits SelectorSettings through a typology combo and one card per typology, with
 * hide-single-option set and IMPARTIAL as the only card. That card extends an abstract base that
 * adds timeout, max selected, time window, a block-selected flag and attendance rows, then appends
 * a per-thousand selection rate.
 */
package axs.gui.bean.editors.composite;

import axs.gui.bean.editors.button.CheckBoxEditor;
import axs.gui.bean.editors.spinner.BoundedSpinnerEditor;
import axs.gui.bean.editors.varied.SelectorTimeoutEditor;
import axs.gui.util.renderer.EnumComboRenderer;
import axs.object.beans.ImpartialSelectorSettings;
import axs.object.beans.SelectorSettings;
import axs.object.beans.SelectorTypology;

public class SelectorSettingsEditor extends ComboCardPaneEditor {
	
	public SelectorSettingsEditor() {
		setCompositeType(SelectorSettings.class);
		setComboLabel("Selector.typology");
		setComboProperty("typology");
		setComboRenderer(EnumComboRenderer.create(SelectorTypology.class, "Selector.typology"));
		setValueToAllCards(true);
		setHideSingleOption(true);
	}

	@Override
	protected void addPanes() {
		add(SelectorTypology.IMPARTIAL, new ImpartialSelectorSettingsEditor());
	}
	
	/**
	 * Binds the card to ImpartialSelectorSettings, so the base rows and selectedPerThousand all
	 * edit that type.
	 */
	private static class ImpartialSelectorSettingsEditor extends BasicSelectorSettingsEditor {
		ImpartialSelectorSettingsEditor() {
			setCompositeType(ImpartialSelectorSettings.class);
		}
		@Override
		protected void addEditors() {
			// The base rows are added first, so selectedPerThousand (1 to 1000) comes after them.
			super.addEditors();
			add(new BoundedSpinnerEditor(1, 1000),
					"Selector.settings.selectedPerThousand", "selectedPerThousand");
		}
	}
	
	/**
	 * Sets no composite type of its own; each subclass sets it in its constructor.
	 */
	private static abstract class BasicSelectorSettingsEditor extends DefaultCompositeEditor {
		@Override
		protected void addEditors() {
			add(new SelectorTimeoutEditor(), "Selector.timeout", "timeout");
			add(new BoundedSpinnerEditor(1, 100), "Selector.settings.maxSelected", "maxSelected");
			add(new BoundedSpinnerEditor(0, 5), "Selector.settings.timeWindowMinutes", "timeWindowMinutes");
			// Both editors are created before either is added, so a closure holding this editor
			// and the attendance editor can listen on the check box's "value" property.
			final CheckBoxEditor blockSelectedEditor = new CheckBoxEditor();
			final SelectorAttendanceEditor attendanceEditor = new SelectorAttendanceEditor();
			blockSelectedEditor.addPropertyChangeListener(new SelectorSettingsEditorBasicSelectorSettingsEditorClosure(this, attendanceEditor), "value");
			add(blockSelectedEditor, "Selector.settings.blockSelected", "blockSelected");
			add(attendanceEditor, "Selector.settings.attendance", "attendance");
		}		
	}
}
