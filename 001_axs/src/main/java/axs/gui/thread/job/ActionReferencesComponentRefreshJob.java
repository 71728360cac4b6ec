/*
 * Background job that runs up to seven reference queries for one action and passes the combined
 * rows to the table model. doWork runs the queries one after another and joins their results.
 * allRight passes the worker's result to the model, and a failure opens an error dialog.
 */
package axs.gui.thread.job;

import axs.gui.bean.editors.varied.ActionReferencesTableModel;
import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.thread.InterruptibleWorker;
import axs.gui.util.GuiLogger;
import axs.xatlas.criterion.Criteria;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads in the background the objects of every kind that refer to an action
 * and shows them together in the table of the action references.
 */
public class ActionReferencesComponentRefreshJob extends IdleJob {

	private final ActionReferencesTableModel model;

	private final Criteria[] criteria;

	private final int objectId;

	public ActionReferencesComponentRefreshJob(ActionReferencesTableModel model, Criteria rc, Criteria ic,
			Criteria tc, Criteria sosc, Criteria seoc, Criteria aec, Criteria syc, int objectId) {
		this.model = model;
		// The order of this array fixes the order of the rows in the combined result.
		this.criteria = new Criteria[]{ rc, ic, tc, sosc, seoc, aec, syc };
		this.objectId = objectId;
	}

	public Object doWork(InterruptibleWorker worker) throws Throwable {
		GuiLogger.debug(ActionReferencesComponentRefreshJob.class, "reading references of action " + objectId);
		List result = new ArrayList();
		for (int i = 0; i < criteria.length; i++) {
			// Checked before each query, so a cancel or interrupt returns the rows gathered so far
			// rather than none.
			if (worker.isCanceled() || worker.isInterrupted()) {
				break;
			}
			// A null criterion or a null result skips that kind of reference without failing the
			// job.
			if (criteria[i] != null) {
				List found = ServiceManager.instance().query(criteria[i]);
				if (found != null) {
					result.addAll(found);
				}
			}
		}
		return result;
	}

	public void allRight(InterruptibleWorker worker) {
		model.setRows((List) worker.get());
	}

	public void exceptionOccurred(InterruptibleWorker worker, Throwable throwable) {
		// The failure is passed both as the message argument and as the cause shown by the dialog.
		AxsDialogs.errorDialog(ResourceManager.getString("Dialog.error.searchFailed", throwable), throwable);
	}
}
