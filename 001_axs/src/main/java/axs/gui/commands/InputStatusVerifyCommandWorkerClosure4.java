package axs.gui.commands;

import axs.gui.managers.BeanManager;
import axs.interfaces.remote.InputStatusVerifyResult;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class InputStatusVerifyCommandWorkerClosure4 extends MouseAdapter {

	private final InputStatusVerifyCommandWorker worker;

	InputStatusVerifyCommandWorkerClosure4(InputStatusVerifyCommandWorker worker) {
		this.worker = worker;
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		// Only double (or higher) clicks act here.
		if (e.getClickCount() < 2) {
			return;
		}
		Object selected = InputStatusVerifyCommandWorker.access$300(worker).getSelectedValue();
		if (selected instanceof InputStatusVerifyResult) {
			try {
				BeanManager.getViewer(((InputStatusVerifyResult) selected).getInputDescriptor(), true).getComponent().setVisible(true);
			} catch (Exception ex) {
				BeanManager.errorOpeningViewer(ex);
			}
		}
	}
}
