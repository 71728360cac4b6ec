package axs.gui.commands;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class InputStatusVerifyCommandWorkerClosure5 implements ActionListener {

	private final InputStatusVerifyCommandWorker worker;

	InputStatusVerifyCommandWorkerClosure5(InputStatusVerifyCommandWorker worker) {
		this.worker = worker;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// The listener only delegates; what actually runs is decided by the combo's
		// executeSelected().
		InputStatusVerifyCommandWorker.access$500(worker).executeSelected();
	}
}
