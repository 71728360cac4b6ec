/*
 * Background job that reads from the server the descriptors of type 104 matching a
 * KeywatcherUserFilter and puts them into the table that the viewer exposes through
 * KeywatcherUserViewer.access$000. doWork runs the query, allRight takes its result from the
 * worker, and exceptionOccurred shows failures in an error dialog.
 */
package axs.gui.components.viewers;

import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.thread.InterruptibleWorker;
import axs.gui.thread.job.IdleJob;
import axs.wsm.data.query.KeywatcherUserFilter;

import java.util.Collection;

/**
 * Reads in the background the key watcher devices a user can access and
 * shows them in the table of the viewer.
 */
public class KeywatcherUserRefreshJob extends IdleJob {

	private final KeywatcherUserViewer viewer;

	private final KeywatcherUserFilter filter;

	public KeywatcherUserRefreshJob(KeywatcherUserViewer viewer, KeywatcherUserFilter filter) {
		this.viewer = viewer;
		this.filter = filter;
	}

	public Object doWork(InterruptibleWorker worker) throws Throwable {
		// The filter given at construction is used unchanged on every run of the job.
		return ServiceManager.instance().readDescriptor((short) 104, filter);
	}

	public void allRight(InterruptibleWorker worker) {
		// When the viewer has no table, the result is dropped.
		if (KeywatcherUserViewer.access$000(viewer) != null) {
			KeywatcherUserViewer.access$000(viewer).setDescriptors((Collection) worker.get());
		}
	}

	public void exceptionOccurred(InterruptibleWorker worker, Throwable throwable) {
		// The dialog text comes from the resource key Dialog.error.unableToLoadObject, with the
		// throwable attached.
		AxsDialogs.errorDialog(ResourceManager.getString("Dialog.error.unableToLoadObject"), throwable);
	}
}
