/*
 * Closes the dialog of an InputStatusVerifyCommandWorker once its option pane reports a value,
 * calling the worker's access$000 hook first.
 */
package axs.gui.commands;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

final class InputStatusVerifyCommandWorkerClosure implements PropertyChangeListener {

	private final InputStatusVerifyCommandWorker worker;
	private final JOptionPane pane;

	InputStatusVerifyCommandWorkerClosure(InputStatusVerifyCommandWorker worker, JOptionPane pane) {
		this.worker = worker;
		this.pane = pane;
	}

	@Override
	public void propertyChange(PropertyChangeEvent e) {
		JDialog dialog = InputStatusVerifyCommandWorker.access$100(worker);
		// Events from other sources or for other properties are ignored, as are events while the
		// dialog is hidden or null. A later value change after the dispose therefore does nothing.
		if (dialog != null && dialog.isVisible() && e.getSource() == pane && JOptionPane.VALUE_PROPERTY.equals(e.getPropertyName())) {
			InputStatusVerifyCommandWorker.access$000(worker);
			dialog.setVisible(false);
			dialog.dispose();
		}
	}
}
