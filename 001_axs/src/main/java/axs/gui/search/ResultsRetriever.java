/*
 * Runs a paged search in the background and reports it when done. doWork resets the subclass's
 * offset and then fetches one page at a time. For each page it adds the page size to partial,
 * hands a copy of the page to the UI thread through ResultsRetrieverClosure when a counter is set,
 * and advances the offset, stopping on an empty or short page. allRight then shows the total or a
 * no-results message and, for the URM and external meeting applications, opens a lone result in
 * the viewer. cancel interrupts the worker, so the pause between pages throws InterruptedException
 * and ends doWork.
 */
package axs.gui.search;

import axs.gui.apps.PropertiesViewerApplication;
import axs.gui.apps.meeting.ExtMeetingApplication;
import axs.gui.apps.urm.UrmApplication;
import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.interfaces.IAxsApplication;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.thread.AxsWorker;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiUtils;
import axs.gui.util.PlantSettings;
import axs.wsm.data.DataException;
import axs.wsm.descriptor.BaseDescriptor;

import com.google.common.base.Preconditions;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;

import javax.swing.SwingUtilities;

public abstract class ResultsRetriever extends AxsWorker {
	/**
	 * Only the most recent page is kept here, so allRight's single-result check looks at the last
	 * page fetched.
	 */
	protected Collection coll; // search results
	private int partial; // cumulated search size
	private ResultsCounter counter;
	// if set, a single search result is opened in this application's viewer
	private final IAxsApplication sender;

    public ResultsRetriever(ResultsCounter counter) {
        this.counter = counter;
        this.sender = null;
    }

    public ResultsRetriever(ResultsCounter progressMonitor, IAxsApplication sender) {
        this.counter = progressMonitor;
        // A null sender is rejected with NullPointerException by checkNotNull.
        this.sender = Preconditions.checkNotNull(sender);
    }

    @Override
	protected void exceptionOccurred(final Throwable ex) {
		DataException dataEx = GuiUtils.extractDataException(ex);
		Object msg = dataEx!=null?GuiUtils.getExceptionMessage(dataEx):ex;
		AxsDialogs.errorDialog(ResourceManager.getString("Dialog.error.searchFailed", msg), ex);
	}

	@Override
	protected void allRight() {
		final Integer count = (Integer) get();
		GuiLogger.debug(ResultsRetriever.class, "resultsRetriever found " + count + " ");
		// No results shows an information dialog and leaves the counter untouched.
		if (count == null || count == 0) {
			AxsDialogs.infoDialog(ResourceManager.getString("Dialog.info.noSearchResults"));
		} else if (counter != null) {
			counter.setResultsCount(count, true);
		}
        if (this.sender instanceof UrmApplication
                || this.sender instanceof ExtMeetingApplication) {
            PropertiesViewerApplication app = (PropertiesViewerApplication) sender;
            app.resetRightPane();
            // Only when the last page holds exactly one descriptor is it opened directly.
            if (coll != null && !coll.isEmpty() && coll.size() == 1){
				Object aBean = coll.toArray()[0];
				if (aBean instanceof BaseDescriptor) {
					BaseDescriptor bean = (BaseDescriptor)aBean;
					GuiLogger.info(ResultsRetriever.class, "openViewer for desc type  "+bean.getType()+" ");
					app.openViewer(bean);
				}
			}
        }
	}

	@Override
	protected Object doWork() throws Throwable {
		partial = 0;
		resetFilterOffset();
		boolean finished = false;
		while (!finished) {
			coll = getResults();
			partial += coll.size();
			// The UI task gets its own copy, because coll is replaced by the next page while that
			// task may still be queued.
			final ArrayList mybean = new ArrayList(coll);
			// add the partial result to search lists
			if (counter != null) {
				SwingUtilities.invokeLater(new ResultsRetrieverClosure(this, mybean));
			}
			// if the search is terminated, exit
			incrementFilterOffset();
			// With a page size of 50 and 120 matches the pages hold 50, 50 and 20, and the short
			// third page ends the loop; with exactly 100 matches a third, empty page is fetched
			// before it stops.
			finished = coll == null || coll.size()==0 || coll.size() < getPageSize();
			if (!finished) {
				// interrupts, if necessary
				Thread.sleep(100);
			}
		}
		return new Integer(partial);
	}

	@Override
    protected String getProgressButtonText() {
		return ResourceManager.getString("cancel");
	}

	@Override
    public void cancel() {
		interrupt();
	}

	/**
	 * Loads the plant settings from the service on every call, so the page size is re-read for
	 * each offset step and each end check.
	 */
	protected int getPageSize() {
		PlantSettings settings = new PlantSettings();
		ServiceManager.instance().loadSettings(PlantSettings.CFG_SETTINGS_NAME, settings);
		return settings.getQueryPageSize();
	}

	protected abstract void resetFilterOffset();

	protected abstract void incrementFilterOffset();

	protected abstract Collection getResults() throws RemoteException;

	/**
	 * Package accessors that expose counter and the running total to other classes in this
	 * package.
	 */
	static ResultsCounter access$000(ResultsRetriever retriever) {
		return retriever.counter;
	}

	static int access$100(ResultsRetriever retriever) {
		return retriever.partial;
	}
}
