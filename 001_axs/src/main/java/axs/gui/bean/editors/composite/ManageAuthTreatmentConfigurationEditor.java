/*
 * Builds a toggled composite editor for a FakeTransactionConfiguration bean. The editor is laid
 * out as two mirrored blocks of four editors, one block for the check-in phase and one for the
 * check-out phase. Each block starts with an enable checkbox, followed by combos for terminal,
 * versus and transaction type.
 */
package axs.gui.bean.editors.composite;

import axs.gui.bean.editors.button.CheckBoxEditor;
import axs.gui.bean.editors.combo.FakeTransactionTerminalComboEditor;
import axs.gui.bean.editors.combo.FakeTransactionTypeComboEditor;
import axs.gui.bean.editors.combo.FakeTransactionVersusComboEditor;
import axs.wsm.beans.FakeTransactionConfiguration;

public class ManageAuthTreatmentConfigurationEditor extends DefaultCompositeEditor
{
	public ManageAuthTreatmentConfigurationEditor() {
		setCompositeType(FakeTransactionConfiguration.class);
		setToggled();
	}

	@Override
	protected void addEditors() {
		// Both checkboxes are created before any add call because each combo of a phase receives
		// its phase's checkbox in its constructor, together with the matching Phase constant.
		final CheckBoxEditor enableCheckInEditor = new CheckBoxEditor();
		final CheckBoxEditor enableCheckOutEditor = new CheckBoxEditor();


		add(enableCheckInEditor, "Station.enableFakeTransactionCheckIn", "enableCheckIn");
		add(new FakeTransactionTerminalComboEditor(enableCheckInEditor, FakeTransactionConfiguration.Phase.CHECKIN),
				"Station.terminalFakeTransactionCheckIn", "terminalCheckIn");
		add(new FakeTransactionVersusComboEditor(enableCheckInEditor, FakeTransactionConfiguration.Phase.CHECKIN),
				"Station.entryFakeTransactionCheckIn", "entryCheckIn");
		add(new FakeTransactionTypeComboEditor(enableCheckInEditor, FakeTransactionConfiguration.Phase.CHECKIN),
				"Station.ttypeFakeTransactionCheckIn", "ttypeCheckIn");

		// Check-out mirrors check-in line for line, so a new field needs a pair of adds, one per
		// phase.
		add(enableCheckOutEditor, "Station.enableFakeTransactionCheckOut", "enableCheckOut");
		add(new FakeTransactionTerminalComboEditor(enableCheckOutEditor, FakeTransactionConfiguration.Phase.CHECKOUT),
				"Station.terminalFakeTransactionCheckOut", "terminalCheckOut");
		add(new FakeTransactionVersusComboEditor(enableCheckOutEditor, FakeTransactionConfiguration.Phase.CHECKOUT),
				"Station.entryFakeTransactionCheckOut", "entryCheckOut");
		add(new FakeTransactionTypeComboEditor(enableCheckOutEditor, FakeTransactionConfiguration.Phase.CHECKOUT),
				"Station.ttypeFakeTransactionCheckOut", "ttypeCheckOut");
	}
}
