/*
 * Each run loads the layout from the class path and asks the supplier for a fresh row iterator. It
 * fills the report from that iterator through a CheckedDataSource, and shows the result in a
 * viewer built on the event thread. The static DIALOGS map links each InterfacedIterator to its
 * progress dialog. The three closure classes call showDialog, getDialog and disposeDialog with
 * that iterator, so dialog work can be handed to another thread. Fill errors close the dialog and
 * are reported once; an aborted fill is only logged.
 */
package axs.gui.report;

import axs.gui.apps.tailored.print.JRNamedFieldsDataSource;
import axs.gui.apps.tailored.util.AbortedActivityException;
import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.components.dialogs.ProgressDialog;
import axs.gui.managers.ResourceManager;
import axs.gui.util.GuiLogger;
import axs.gui.util.MonitorUtils;
import axs.util.thread.ThreadUtils;

import com.google.common.base.Function;
import com.google.common.base.Supplier;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

import javax.swing.SwingUtilities;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;

/**
 * Fills a report whose rows are retrieved page by page while the report is filled, on a thread of its own, showing
 * a progress dialog; the filled report is shown in an {@link AxsJasperViewer}.
 * The layout is read from the resource <code>/reportName.jasper</code>.
 */
public class SearchOnDemandReportRetriever implements Runnable {

	/**
	 * Progress dialog of each running fill, keyed by its iterator. Weak keys let an entry vanish
	 * with its iterator, and every access locks the map because several threads use it.
	 */
	private static final Map<InterfacedIterator, ProgressDialog> DIALOGS = new WeakHashMap<InterfacedIterator, ProgressDialog>();

	private final String reportName;

	private final Map<String, Object> parameters;

	private final Supplier<? extends Iterator<? extends Function<? super String, ? extends Object>>> rows;

	public SearchOnDemandReportRetriever(String reportName, Map<String, ?> parameters,
			Supplier<? extends Iterator<? extends Function<? super String, ? extends Object>>> rows) {
		this.reportName = reportName;
		// Copied so that later changes to the caller's map do not reach the fill; the copy stays
		// mutable through getParameters.
		this.parameters = parameters == null ? new HashMap<String, Object>() : new HashMap<String, Object>(parameters);
		this.rows = rows;
	}

	public String getReportName() {
		return reportName;
	}

	public Map<String, Object> getParameters() {
		return parameters;
	}

	/**
	 * Starts filling the report on a new thread.
	 */
	public void start() {
		ThreadUtils.newThread(this).start();
	}

	public void run() {
		InterfacedIterator iterator = null;
		try {
			// The layout comes from the class path root; a missing resource ends the run with a
			// logged error and a dialog, and nothing is thrown.
			InputStream layout = SearchOnDemandReportRetriever.class.getResourceAsStream("/" + reportName + BeanPrinter.JASPER_EXT);
			if (layout == null) {
				GuiLogger.error(SearchOnDemandReportRetriever.class, "Report layout not found: " + reportName);
				AxsDialogs.errorDialog(ResourceManager.getString("Dialog.error.reportPrint", new Object[] {reportName}));
				return;
			}
			iterator = new InterfacedIterator(this, rows.get());
			JasperPrint print = JasperFillManager.fillReport(layout, parameters,
					new CheckedDataSource(new JRNamedFieldsDataSource(iterator)));
			// The progress dialog is removed before the viewer is built on the event thread.
			iterator.disposeDialog();
			final JasperPrint filled = print;
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					AxsJasperViewer viewer = new AxsJasperViewer(filled, ResourceManager.getString(reportName));
					MonitorUtils.placeComponentRelativeToFather(viewer);
					viewer.setVisible(true);
					viewer.requestFocus();
				}
			});
		} catch (JRException e) {
			if (iterator != null) {
				iterator.disposeDialog();
			}
			// An error the iterator has already logged is not shown a second time; without an
			// iterator the error is always reported.
			if (iterator == null || !iterator.isExceptionLogged()) {
				GuiLogger.printEx(e);
				AxsDialogs.errorDialog(ResourceManager.getString("Dialog.error.reportPrint", new Object[] {e}), e);
			}
		} catch (AbortedActivityException e) {
			// An aborted fill leaves only an info log and no dialog.
			GuiLogger.info(SearchOnDemandReportRetriever.class, "Report " + reportName + " aborted");
		}
	}

	static void showDialog(InterfacedIterator iterator, SearchOnDemandReportRetriever retriever) {
		ProgressDialog dialog = new ProgressDialog(ResourceManager.getString(retriever.getReportName()),
				ResourceManager.getString("Dialog.info.reportRetrieving"));
		// Registered before setVisible, so getDialog and disposeDialog can find the dialog while
		// it is showing.
		synchronized (DIALOGS) {
			DIALOGS.put(iterator, dialog);
		}
		dialog.setVisible(true);
	}

	static ProgressDialog getDialog(InterfacedIterator iterator) {
		synchronized (DIALOGS) {
			return DIALOGS.get(iterator);
		}
	}

	/**
	 * Removes the dialog under the lock and disposes it outside the lock; a second call finds
	 * nothing and does nothing.
	 */
	static void disposeDialog(InterfacedIterator iterator) {
		ProgressDialog dialog;
		synchronized (DIALOGS) {
			dialog = DIALOGS.remove(iterator);
		}
		if (dialog != null) {
			dialog.dispose();
		}
	}
}
