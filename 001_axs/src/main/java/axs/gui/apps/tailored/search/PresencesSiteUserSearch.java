/*
 * Builds the presences print for the gates of a site. getComponent creates the search panel once,
 * and each print request makes a PerformSearch that copies the selected gates, bean type, site and
 * period from the panel. start checks the period and the gate selection before handing the report
 * name, a startDate/endDate map and the search to a SearchOnDemandReportRetriever. get passes the
 * copied gates to PresencesSiteUserSearchPerformSearchClosure to produce the rows.
 */
package axs.gui.apps.tailored.search;

import axs.gui.apps.tailored.Operation;
import axs.gui.apps.tailored.util.NamedRecord;
import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.managers.ResourceManager;
import axs.gui.report.SearchOnDemandReportRetriever;
import axs.gui.search.panel.tiny.DateTimeTinyPanel;
import axs.gui.util.IdItem;
import axs.gui.util.VisibilityUtils;
import axs.wsm.descriptor.BaseDescriptor;

import com.google.common.base.Supplier;

import java.sql.Timestamp;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JComponent;

/**
 * Prints the transactions of the users on the selected gates of a site.
 */
public class PresencesSiteUserSearch implements Operation {

	public static final String NAME = "PresencesSiteUserSearch";

	private JComponent component;

	public String getName() {
		return NAME;
	}

	public boolean hasAllRights() {
		// Needs the application right TailoredOperationsCustomSearch.PresencesSiteUserSearch and
		// both view rights.
		return VisibilityUtils.hasApplicationRight("TailoredOperationsApplication", "TailoredOperationsCustomSearch." + getName())
				&& VisibilityUtils.hasViewRight((short) 1)
				&& VisibilityUtils.hasViewRight((short) 13);
	}

	public JComponent getComponent() {
		if (component == null) {
			component = new StatefulComponentSupplier().get();
		}
		return component;
	}

	/**
	 * Turns null into an empty string; any other value comes back unchanged.
	 */
	static String checkString(String value) {
		return value == null ? "" : value;
	}

	/**
	 * A print of the presences, with the values of the search controls taken when the print is asked.
	 */
	static class PerformSearch implements Supplier<Iterator<NamedRecord>> {

		private final Object[] gates;

		private final short beanType;

		private final int siteId;

		private final DateTimeTinyPanel datePanel;

		private final Timestamp start;

		private final Timestamp end;

		private final boolean export;

		PerformSearch(StatefulComponentSupplier supplier, boolean export) {
			this.export = export;
			Object[] selection = StatefulComponentSupplier.access$100(supplier).getSelectedValues();
			// Cloning gives the search its own array, and a null selection becomes empty, so
			// start() shows the no-gate warning.
			this.gates = selection == null ? new Object[0] : selection.clone();
			Object type = StatefulComponentSupplier.access$200(supplier).getCombo().getSelectedItem();
			// A selection of another kind, including null, gives 0; the same holds for the site id
			// below.
			this.beanType = type instanceof IdItem ? (short) ((IdItem) type).getId() : 0;
			Object site = StatefulComponentSupplier.access$300(supplier).getCombo().getSelectedItem();
			this.siteId = site instanceof BaseDescriptor ? ((BaseDescriptor) site).getId() : 0;
			this.datePanel = StatefulComponentSupplier.access$400(supplier);
			Date startDate = datePanel.getStartDate();
			// The end is read only when a start exists, so a missing start leaves both timestamps
			// null.
			Date endDate = startDate == null ? null : datePanel.getEndDate();
			this.start = startDate == null ? null : new Timestamp(startDate.getTime());
			this.end = endDate == null ? null : new Timestamp(endDate.getTime());
		}

		short getBeanType() {
			return beanType;
		}

		int getSiteId() {
			return siteId;
		}

		DateTimeTinyPanel getDatePanel() {
			return datePanel;
		}

		void start() {
			// The date check comes first: without a period nothing happens, not even the gate
			// warning.
			if (start == null || end == null) {
				return;
			}
			if (gates.length == 0) {
				AxsDialogs.warnDialog(ResourceManager.getString("Dialog.warn.noGateSelected"));
				return;
			}
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("startDate", start);
			params.put("endDate", end);
			new SearchOnDemandReportRetriever(export ? NAME + "Export" : NAME, params, this).start();
		}

		public Iterator<NamedRecord> get() {
			return new PresencesSiteUserSearchPerformSearchClosure(this).apply(gates);
		}

		/**
		 * Static accessors expose the captured start and end to other classes of the package.
		 */
		static Timestamp _access$800(PerformSearch search) {
			return search.start;
		}

		static Timestamp _access$900(PerformSearch search) {
			return search.end;
		}
	}
}
