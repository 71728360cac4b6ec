/*
 * Adapts an iterator for report filling while a progress dialog is shown. The constructor queues
 * the dialog on the Swing event thread and builds a one-second timer. computeNext pulls and counts
 * elements from the delegate, and every exit from iteration queues the dialog's disposal. Failures
 * are reported to the user through dialogs and flagged in exceptionLogged.
 */
package axs.gui.report;

import axs.gui.apps.tailored.util.AbortedActivityException;
import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.components.dialogs.ProgressDialog;
import axs.gui.managers.ResourceManager;
import axs.gui.util.GuiLogger;

import com.google.common.collect.AbstractIterator;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.SwingUtilities;
import javax.swing.Timer;

final class InterfacedIterator extends AbstractIterator {
		
	private final Iterator delegate;
	private ProgressDialog progressDialog = null;
	private boolean exceptionLogged = false;
	/**
	 * Incremented once for each element handed out, just before the delegate's next() is called.
	 */
	private AtomicInteger counter = new AtomicInteger();
	private final Timer countWatcher;
	
	public InterfacedIterator(SearchOnDemandReportRetriever retriever, Iterator delegate) {
		this.delegate = delegate;		
		// progress dialog is shown on the event dispatch thread
		SwingUtilities.invokeLater(new SearchOnDemandReportRetrieverInterfacedIteratorClosure(this, retriever));	
		// The timer fires every 1000 ms, but it is only built here and not started by this
		// constructor.
		countWatcher = new Timer(1000, new SearchOnDemandReportRetrieverInterfacedIteratorClosure2(this, retriever));
	}
	
	protected Object computeNext() {
		try{
			if(this.delegate.hasNext()){
				counter.incrementAndGet();
				return this.delegate.next();
			}
		}catch(AbortedActivityException aae){
			this.disposeDialog();
			this.endOfData();
			exceptionLogged = true;
			// Ask user what to do
			if(!aae.getReason().isThreadInterrupted()){
				GuiLogger.error(SearchOnDemandReportRetriever.class, "Error while retrieving results");
				GuiLogger.printEx(aae.getCause());
				AxsDialogs.errorDialog(ResourceManager.getString("Dialog.error.openFailed",new Object[]{aae.getCause()}), aae.getCause());
				this.endOfData();
				throw aae;
			}				
			else
				GuiLogger.info(SearchOnDemandReportRetriever.class, "Operation interrupted");
				// An answer of 1 cancels by rethrowing. Any other answer leaves the try block, so
				// iteration ends normally and the report is filled with the elements already
				// returned.
				if(AxsDialogs.dialogYesNo(ResourceManager.getString("Dialog.question.printResults")) == 1){					
					GuiLogger.info(SearchOnDemandReportRetriever.class, "Operation cancelled");
					AxsDialogs.infoDialog(ResourceManager.getString("Dialog.info.interrupted"));
					this.endOfData();
					throw aae;
				}
		}catch(RuntimeException re){
			this.disposeDialog();
			this.endOfData();
			exceptionLogged = true;
			GuiLogger.error(SearchOnDemandReportRetriever.class, "Unknown error while retrieving results");
			GuiLogger.printEx(re);
			AxsDialogs.errorDialog(ResourceManager.getString("Dialog.error.reportPrint",new Object[]{re}), re);
			AbortedActivityException.wrapUncheckedException(re);			
		}
		this.disposeDialog();
		return this.endOfData();
	}
	
	public void disposeDialog(){							
		SwingUtilities.invokeLater(new SearchOnDemandReportRetrieverInterfacedIteratorClosure3(this));
	}

	/**
	 * Set to true by either catch branch, so callers can tell that the user has already been told
	 * about the problem.
	 */
	public boolean isExceptionLogged() {
		return exceptionLogged;
	}	
	
}
