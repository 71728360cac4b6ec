/*
 * Builds the takeback visit print. getComponent creates the search panel once, and each print
 * request makes a PerformSearch that copies the selected sites and the period. start checks both
 * before handing the report name, a startDate/endDate map and the search to a
 * SearchOnDemandReportRetriever. get passes the copied sites to
 * TakebackVisitSearchPerformSearchClosure to build the rows.
 */
package axs.gui.apps.tailored.search;

import axs.gui.apps.tailored.Operation;
import axs.gui.apps.tailored.util.NamedRecord;
import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.managers.ResourceManager;
import axs.gui.report.SearchOnDemandReportRetriever;
import axs.gui.search.panel.tiny.DateTimeTinyPanel;
import axs.gui.util.VisibilityUtils;

import com.google.common.base.Supplier;

import java.sql.Timestamp;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JComponent;

/**
 * Prints, for the selected sites, the visits ended in a period and whether their badge was taken back.
 */
public class TakebackVisitSearch implements Operation {

	public static final String NAME = "TakebackVisitSearch";

	private JComponent component;

	public String getName() {
		return NAME;
	}

	public boolean hasAllRights() {
		// Both the application right TailoredOperationsCustomSearch.TakebackVisitSearch and the
		// view right must hold.
		return VisibilityUtils.hasApplicationRight("TailoredOperationsApplication", "TailoredOperationsCustomSearch." + getName())
				&& VisibilityUtils.hasViewRight((short) 33);
	}

	public JComponent getComponent() {
		if (component == null) {
			component = new TakebackVisitStatefulComponentSupplier().get();
		}
		return component;
	}

	/**
	 * A print of the visits, with the values of the search controls taken when the print is asked.
	 */
	static class PerformSearch implements Supplier<Iterator<NamedRecord>> {

		private final Object[] sites;

		private final DateTimeTinyPanel datePanel;

		private final Timestamp start;

		private final Timestamp end;

		private final boolean export;

		PerformSearch(TakebackVisitStatefulComponentSupplier supplier, boolean export) {
			this.export = export;
			Object[] selection = TakebackVisitStatefulComponentSupplier.access$100(supplier).getSelectedValues();
			// Cloned so the search keeps its own copy; a null selection becomes an empty array,
			// which start() reports as no site selected.
			this.sites = selection == null ? new Object[0] : selection.clone();
			this.datePanel = TakebackVisitStatefulComponentSupplier.access$200(supplier);
			Date startDate = datePanel.getStartDate();
			// The end is read only after a start exists; otherwise both timestamps stay null.
			Date endDate = startDate == null ? null : datePanel.getEndDate();
			this.start = startDate == null ? null : new Timestamp(startDate.getTime());
			this.end = endDate == null ? null : new Timestamp(endDate.getTime());
		}

		DateTimeTinyPanel getDatePanel() {
			return datePanel;
		}

		void start() {
			// Missing dates end silently and are checked before the site warning.
			if (start == null || end == null) {
				return;
			}
			if (sites.length == 0) {
				AxsDialogs.warnDialog(ResourceManager.getString("Dialog.warn.noSiteSelected"));
				return;
			}
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("startDate", start);
			params.put("endDate", end);
			// Export true selects the report TakebackVisitSearchExport instead of
			// TakebackVisitSearch.
			new SearchOnDemandReportRetriever(export ? NAME + "Export" : NAME, params, this).start();
		}

		public Iterator<NamedRecord> get() {
			return new TakebackVisitSearchPerformSearchClosure(this).apply(sites);
		}

		/**
		 * Static accessors give other classes of the package the captured start and end.
		 */
		static Timestamp access$500(PerformSearch search) {
			return search.start;
		}

		static Timestamp access$600(PerformSearch search) {
			return search.end;
		}
	}
}
