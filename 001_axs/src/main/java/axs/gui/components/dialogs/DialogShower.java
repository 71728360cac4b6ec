package axs.gui.components.dialogs;

import axs.gui.util.GuiLogger;

import java.lang.reflect.InvocationTargetException;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

/**
 * Shows a dialog on the Swing Event Queue, waiting until it is closed
 * when the dialog is modal.
 */
public class DialogShower {

	public static void show(final JDialog dialog) {
		if (SwingUtilities.isEventDispatchThread()) {
			dialog.setVisible(true);
			return;
		}
		try {
			SwingUtilities.invokeAndWait(new Runnable() {
				public void run() {
					dialog.setVisible(true);
				}
			});
		}
		catch (InterruptedException ex) {
			Thread.currentThread().interrupt();
		}
		catch (InvocationTargetException ex) {
			GuiLogger.printEx(ex);
		}
	}
}
