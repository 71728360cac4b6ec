/*
 * Edits a FakeTransactionConfiguration inside a toggled group box as two mirrored blocks, check-in
 * and check-out. Each block is an enable checkbox followed by terminal, versus and type combos
 * bound to "terminal", "entry" and "ttype" properties with the phase suffix. Each combo gets its
 * block's checkbox instance and phase constant, so the checkbox must exist before the combos are
 * built.
 */
package axs.gui.bean.editors.composite;

import axs.gui.bean.editors.button.CheckBoxEditor;
import axs.gui.bean.editors.combo.FakeTransactionTerminalComboEditor;
import axs.gui.bean.editors.combo.FakeTransactionTypeComboEditor;
import axs.gui.bean.editors.combo.FakeTransactionVersusComboEditor;
import axs.wsm.beans.FakeTransactionConfiguration;

/**
 * Editor per {@link FakeTransactionConfiguration}.
 */
public class FakeTransactionConfigurationEditor extends DefaultCompositeEditor {

	public FakeTransactionConfigurationEditor() {
		setCompositeType(FakeTransactionConfiguration.class);
		setToggled(); // con groupbox
	}

	@Override
	protected void addEditors() {
		// Two separate checkbox instances, one per phase. Each one is bound to its enable property
		// and also handed to the three combos of its own phase.
		CheckBoxEditor enableCheckIn = new CheckBoxEditor();
		CheckBoxEditor enableCheckOut = new CheckBoxEditor();
		
		// check in
		add(enableCheckIn, "Station.enableFakeTransactionCheckIn", "enableCheckIn");
		// The CHECKIN phase constant is passed to each check-in combo, alongside the check-in
		// checkbox.
		add(new FakeTransactionTerminalComboEditor(enableCheckIn, FakeTransactionConfiguration.Phase.CHECKIN),
			"Station.terminalFakeTransactionCheckIn", "terminalCheckIn");
		add(new FakeTransactionVersusComboEditor(enableCheckIn, FakeTransactionConfiguration.Phase.CHECKIN),
			"Station.entryFakeTransactionCheckIn", "entryCheckIn");
		add(new FakeTransactionTypeComboEditor(enableCheckIn, FakeTransactionConfiguration.Phase.CHECKIN),
			"Station.ttypeFakeTransactionCheckIn", "ttypeCheckIn");
		
		// check out
		add(enableCheckOut, "Station.enableFakeTransactionCheckOut", "enableCheckOut");
		// Mirrors the check-in block with the check-out checkbox, the CHECKOUT phase and the
		// *CheckOut properties.
		add(new FakeTransactionTerminalComboEditor(enableCheckOut, FakeTransactionConfiguration.Phase.CHECKOUT),
			"Station.terminalFakeTransactionCheckOut", "terminalCheckOut");
		add(new FakeTransactionVersusComboEditor(enableCheckOut, FakeTransactionConfiguration.Phase.CHECKOUT),
			"Station.entryFakeTransactionCheckOut", "entryCheckOut");
		add(new FakeTransactionTypeComboEditor(enableCheckOut, FakeTransactionConfiguration.Phase.CHECKOUT),
			"Station.ttypeFakeTransactionCheckOut", "ttypeCheckOut");
	}
}
