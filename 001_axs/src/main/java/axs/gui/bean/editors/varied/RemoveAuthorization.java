/*
 * Runnable that reads the selected rows and queues the waiting dialog on the event thread. It then
 * calls the WSM's remote removal for each selected authorization, pausing after each call that
 * succeeds. Finally it queues the closing of the dialog, an error message if any call failed, and
 * a rebuild of the table.
 */
package axs.gui.bean.editors.varied;

import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.wsm.descriptor.BaseDescriptor;

import java.io.Serializable;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

/**
 * Removes the terminal of the editor from the authorizations selected in its references table,
 * one at a time through the WSM, showing a waiting dialog; the table is read again at the end.
 */
class RemoveAuthorization implements Runnable {
	static final String METHOD = "removeTerminalFromAuthorization";

	private final TerminalReferencesEditor editor;

	RemoveAuthorization(TerminalReferencesEditor editor) {
		this.editor = editor;
	}

	public void run() {
		// The rows are read once at the start, so later selection changes do not alter which rows
		// are processed.
		final int[] rows = TerminalReferencesEditor.access$000(editor).getSelectedRows();
		final TerminalReferencesTableModel model = (TerminalReferencesTableModel) TerminalReferencesEditor.access$800(editor);
		// Showing the dialog is queued with invokeLater, keeping Swing work on the event thread
		// while this method goes on.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				JDialog dialog = editor.buildWaitingForRemoveProgressBar();
				// The dialog is stored in the editor so the closing step below can find it and
				// dispose of it.
				TerminalReferencesEditor.access$402(editor, dialog);
				dialog.setVisible(true);
			}
		});
		BaseDescriptor wsm = ServiceManager.instance().getWsmBean();
		int terminalId = TerminalReferencesEditor.access$1000(editor);
		int failures = 0;
		for (int row : rows) {
			BaseDescriptor authorization = model.getDescriptor(TerminalReferencesEditor.access$000(editor).convertRowIndexToModel(row));
			// Rows whose type or id is not a number give null and are skipped without counting as
			// failures.
			if (authorization == null) {
				continue;
			}
			try {
				ServiceManager.instance().executeRemoteMethod(wsm.getId(), wsm.getType(), METHOD, new Serializable[] {
					Short.valueOf(authorization.getType()), Integer.valueOf(authorization.getId()), Integer.valueOf(terminalId) });
				// The pause comes from the editor and runs only when the call did not throw.
				Thread.sleep(TerminalReferencesEditor.access$700(editor));
			} catch (InterruptedException e) {
				// An interrupt stops the loop and leaves the remaining rows untouched, but the
				// closing step still runs.
				break;
			} catch (Exception e) {
				GuiLogger.printEx(e);
				// Any other failure is logged and counted, and the loop goes on with the next row.
				failures++;
			}
		}
		// Copied to a final local so that the anonymous Runnable can read it.
		final int failed = failures;
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				JDialog dialog = TerminalReferencesEditor.access$400(editor);
				if (dialog != null) {
					dialog.dispose();
					TerminalReferencesEditor.access$402(editor, null);
				}
				if (failed > 0) {
					AxsDialogs.errorDialog(ResourceManager.getString("Authorization.removeFailed"));
				}
				// The table is rebuilt in every case, whether or not some calls failed.
				editor.buildAuthorizationsLevelTable();
			}
		});
	}
}
