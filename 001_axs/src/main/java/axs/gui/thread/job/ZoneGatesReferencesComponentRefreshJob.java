/*
 * Background job that reads the gates of one zone with the given criteria and shows them in the
 * zone references table; a failure opens an error dialog.
 */
package axs.gui.thread.job;

import axs.gui.bean.editors.varied.ZoneGatesReferencesTableModel;
import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.thread.InterruptibleWorker;
import axs.gui.util.GuiLogger;
import axs.xatlas.criterion.Criteria;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads in the background the gates that lead into or out of a zone
 * and shows them in the table of the zone references.
 */
public class ZoneGatesReferencesComponentRefreshJob extends IdleJob {

	private final ZoneGatesReferencesTableModel model;

	private final Criteria criteria;

	/**
	 * Used only in the debug message.
	 */
	private final int beanId;

	public ZoneGatesReferencesComponentRefreshJob(ZoneGatesReferencesTableModel model, Criteria criteria, int beanId) {
		this.model = model;
		this.criteria = criteria;
		this.beanId = beanId;
	}

	public Object doWork(InterruptibleWorker worker) throws Throwable {
		GuiLogger.debug(ZoneGatesReferencesComponentRefreshJob.class, "reading gates of zone " + beanId);
		List found = ServiceManager.instance().query(criteria);
		// A null query result becomes an empty list, so the table is always given a list even when
		// nothing was found.
		return found != null ? found : new ArrayList();
	}

	public void allRight(InterruptibleWorker worker) {
		model.setRows((List) worker.get());
	}

	public void exceptionOccurred(InterruptibleWorker worker, Throwable throwable) {
		// The failure is passed both as the message argument and as the cause shown by the dialog.
		AxsDialogs.errorDialog(ResourceManager.getString("Dialog.error.searchFailed", throwable), throwable);
	}
}
