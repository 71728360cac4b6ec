package axs.gui.commands;

import axs.interfaces.remote.InputStatusVerifyResult;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class InputStatusVerifyCommandWorkerClosure3 implements ListSelectionListener {

	private final InputStatusVerifyCommandWorker worker;

	InputStatusVerifyCommandWorkerClosure3(InputStatusVerifyCommandWorker worker) {
		this.worker = worker;
	}

	@Override
	public void valueChanged(ListSelectionEvent e) {
		// Intermediate events are skipped while the selection is still changing, so the combo is
		// updated once per settled selection.
		if (e.getValueIsAdjusting()) {
			return;
		}
		Object selected = InputStatusVerifyCommandWorker.access$300(worker).getSelectedValue();
		InputStatusVerifyCommandWorker.InputStatusCommandsCombo combo = InputStatusVerifyCommandWorker.access$500(worker);
		// With no result selected the combo gets null. The control from access$400 is enabled
		// exactly when the combo is.
		combo.setInput(selected instanceof InputStatusVerifyResult ? ((InputStatusVerifyResult) selected).getInputDescriptor() : null);
		InputStatusVerifyCommandWorker.access$400(worker).setEnabled(combo.isEnabled());
	}
}
