/*
 * Background job that may fill a transactions table, a user's zone field, or both, depending on
 * which model, editor and criteria it was given. doWork runs the queries, keeps their results in
 * volatile fields and returns null. allRight then copies those results into the components.
 */
package axs.gui.thread.job;

import axs.gui.bean.editors.varied.LastTransactionsTableModel;
import axs.gui.bean.editors.varied.StatusUserEditor;
import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.thread.InterruptibleWorker;
import axs.xatlas.criterion.Criteria;

import java.util.List;

/**
 * Reads in the background the last transactions of a user and the zone
 * the user was last seen in, and shows them in the table and in the
 * status editor, when they are given.
 */
public class LastTransactionComponentRefreshJob extends IdleJob {

	private final LastTransactionsTableModel model;

	private final Criteria criteriaTable;

	private final StatusUserEditor editor;

	private final Criteria criteriaZone;

	/**
	 * Volatile because doWork writes these fields and allRight reads them, and the two may run on
	 * different threads.
	 */
	private volatile List transactions;

	private volatile List zones;

	public LastTransactionComponentRefreshJob(LastTransactionsTableModel model, Criteria criteriaTable) {
		this(model, criteriaTable, null, null);
	}

	public LastTransactionComponentRefreshJob(StatusUserEditor editor, Criteria criteriaZone) {
		this(null, null, editor, criteriaZone);
	}

	public LastTransactionComponentRefreshJob(LastTransactionsTableModel model, Criteria criteriaTable,
			StatusUserEditor editor, Criteria criteriaZone) {
		this.model = model;
		this.criteriaTable = criteriaTable;
		this.editor = editor;
		this.criteriaZone = criteriaZone;
	}

	public Object doWork(InterruptibleWorker worker) throws Throwable {
		// A query runs only when both its target and its criteria are given, so each two-argument
		// constructor leads to a single query.
		if (model != null && criteriaTable != null) {
			transactions = ServiceManager.instance().query(criteriaTable);
		}
		if (editor != null && criteriaZone != null) {
			zones = ServiceManager.instance().query(criteriaZone);
		}
		return null;
	}

	public void allRight(InterruptibleWorker worker) {
		// A null table result leaves the current rows in place.
		if (model != null && transactions != null) {
			model.setRows(transactions);
		}
		if (editor != null) {
			// Shows the first zone as text. A null or empty result shows an empty string, and so
			// does an editor given without zone criteria, since zones then stays null.
			editor.setValueZoneUser(zones == null || zones.isEmpty() ? "" : String.valueOf(zones.get(0)));
		}
	}

	public void exceptionOccurred(InterruptibleWorker worker, Throwable throwable) {
		AxsDialogs.errorDialog(ResourceManager.getString("Dialog.error.searchFailed", throwable), throwable);
	}
}
