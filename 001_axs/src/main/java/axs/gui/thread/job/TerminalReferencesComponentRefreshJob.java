package axs.gui.thread.job;

import axs.gui.bean.editors.varied.TerminalReferencesTableModel;
import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.thread.InterruptibleWorker;
import axs.gui.util.GuiLogger;
import axs.xatlas.criterion.Criteria;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads in the background the authorizations that refer to a terminal
 * and shows them in the table of the terminal references.
 */
public class TerminalReferencesComponentRefreshJob extends IdleJob {

	private final TerminalReferencesTableModel model;

	private final Criteria criteria;

	private final int beanId;

	private volatile List result;

	public TerminalReferencesComponentRefreshJob(TerminalReferencesTableModel model, Criteria criteria, int beanId) {
		this.model = model;
		this.criteria = criteria;
		this.beanId = beanId;
	}

	public Object doWork(InterruptibleWorker worker) throws Throwable {
		GuiLogger.debug(TerminalReferencesComponentRefreshJob.class, "reading references of terminal " + beanId);
		List found = ServiceManager.instance().query(criteria);
		return found != null ? found : new ArrayList();
	}

	public void allRight(InterruptibleWorker worker) {
		result = (List) worker.get();
		model.setRows(result);
	}

	public void exceptionOccurred(InterruptibleWorker worker, Throwable throwable) {
		AxsDialogs.errorDialog(ResourceManager.getString("Dialog.error.searchFailed", throwable), throwable);
	}

	/**
	 * @return the references shown, <tt>null</tt> until they have been read
	 */
	public List getResult() {
		return result;
	}
}
