package axs.gui.commands;

import axs.gui.util.GuiUtils;
import axs.interfaces.remote.InputStatusVerifyResult;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

/**
 * Renders each verify result as one line made of the input's name and its status text.
 */
final class InputStatusVerifyCommandWorkerClosure2 extends DefaultListCellRenderer {

	private static final long serialVersionUID = 2706186826402066137L;

	private final InputStatusVerifyCommandWorker worker;

	InputStatusVerifyCommandWorkerClosure2(InputStatusVerifyCommandWorker worker) {
		this.worker = worker;
	}

	@Override
	public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
		Object text = value;
		// Any other value, including null, is passed to the default renderer unchanged.
		if (value instanceof InputStatusVerifyResult) {
			InputStatusVerifyResult result = (InputStatusVerifyResult) value;
			text = GuiUtils.getName(result.getInputDescriptor()) + " - " + InputStatusVerifyCommandWorker.access$200(worker, result.getInputStatus());
		}
		return super.getListCellRendererComponent(list, text, index, isSelected, cellHasFocus);
	}
}
