/*
 * Builds the human-resources transaction print. getComponent creates the search panel once, and
 * each print request builds a PerformSearch that copies the panel's current values. start checks
 * the period and hands the report name, a startDate/endDate map and the search itself to a
 * SearchOnDemandReportRetriever. get runs criteria(), pages the Transaction rows through
 * SearchPagesIterator and converts each to a NamedRecord with a formatter given the versus, site,
 * funct4 and funct2 columns. It then drops rows whose day is not among the selected days.
 */
package axs.gui.apps.tailored.search;

import axs.gui.apps.tailored.Operation;
import axs.gui.apps.tailored.util.DayWeekFilterIterator;
import axs.gui.apps.tailored.util.NamedRecord;
import axs.gui.apps.tailored.util.SearchPagesIterator;
import axs.gui.managers.ResourceManager;
import axs.gui.report.SearchOnDemandReportRetriever;
import axs.gui.search.panel.tiny.DateTimeTinyPanel;
import axs.gui.util.VisibilityUtils;
import axs.wsm.descriptor.BaseDescriptor;
import axs.xatlas.Transaction;
import axs.xatlas.criterion.Criteria;
import axs.xatlas.criterion.MatchMode;
import axs.xatlas.criterion.Projections;
import axs.xatlas.criterion.Query;
import axs.xatlas.criterion.Restrictions;

import com.google.common.base.Supplier;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Iterators;

import java.sql.Timestamp;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JComponent;

/**
 * Prints the transactions of the users for the human resources office: period, company, cost center,
 * organizational field, transaction type and week days.
 */
public class HRTransactionSearch implements Operation {

	public static final String NAME = "HRTransactionSearch";

	private JComponent component;

	public String getName() {
		return NAME;
	}

	public boolean hasAllRights() {
		// All three checks must pass; the application right is the prefix plus the name, giving
		// TailoredOperationsCustomSearchHR.HRTransactionSearch.
		return VisibilityUtils.hasApplicationRight("TailoredOperationsApplication", "TailoredOperationsCustomSearchHR." + getName())
				&& VisibilityUtils.hasViewRight((short) 11)
				&& VisibilityUtils.hasViewRight((short) 21);
	}

	public JComponent getComponent() {
		// Built on the first call and cached, so every later call returns the same component.
		if (component == null) {
			component = new HRTransactionSearchStatefulComponentSupplier().get();
		}
		return component;
	}

	/**
	 * A print of the transactions, with the values of the search controls taken when the print is asked.
	 */
	static class PerformSearch implements Supplier<Iterator<NamedRecord>> {

		/**
		 * The nine names match, position for position, the nine properties projected in
		 * criteria(), for example versus with transaction.entry and site with transaction.site.id;
		 * keep both lists in the same order when adding a column.
		 */
		private final ImmutableMap<String, Integer> dataIndexes = NamedRecord.indexNames("eventTimestamp",
				"userSurname", "userFirstname", "userIdentifier", "companyName", "versus", "site", "funct4", "funct2");

		private final Timestamp start;

		private final Timestamp end;

		private final int companyId;

		private final String costCenter;

		private final String orgField;

		private final byte transactionType;

		private final int[] days;

		private final boolean export;

		/**
		 * Reads every control once, so later edits to the panel do not change a search already
		 * created.
		 */
		PerformSearch(HRTransactionSearchStatefulComponentSupplier supplier, boolean export) {
			this.export = export;
			DateTimeTinyPanel datePanel = HRTransactionSearchStatefulComponentSupplier.access$900(supplier);
			Date startDate = datePanel.getStartDate();
			// The end date is read only when a start date exists; with no start both timestamps
			// stay null and start() does nothing.
			Date endDate = startDate == null ? null : datePanel.getEndDate();
			this.start = startDate == null ? null : new Timestamp(startDate.getTime());
			this.end = endDate == null ? null : new Timestamp(endDate.getTime());
			Object company = HRTransactionSearchStatefulComponentSupplier.access$400(supplier) == null ? null
					: HRTransactionSearchStatefulComponentSupplier.access$400(supplier).getSelectedDescriptor();
			// No company panel or no descriptor selected gives 0, which criteria() treats as any
			// company.
			this.companyId = company instanceof BaseDescriptor ? ((BaseDescriptor) company).getId() : 0;
			this.costCenter = HRTransactionSearchStatefulComponentSupplier.access$500(supplier).getText();
			this.orgField = HRTransactionSearchStatefulComponentSupplier.access$600(supplier).getText();
			// -1 stands for no panel and skips the transaction type restriction in criteria().
			this.transactionType = HRTransactionSearchStatefulComponentSupplier.access$700(supplier) == null ? -1
					: HRTransactionSearchStatefulComponentSupplier.access$700(supplier).getTransactionType();
			int[] selectedDays = HRTransactionSearchStatefulComponentSupplier.access$800(supplier).getSelectedItems();
			// A null selection becomes an empty array, so the day filter never receives null.
			this.days = selectedDays == null ? new int[0] : selectedDays;
		}

		void start() {
			// A missing date ends silently, with no warning dialog.
			if (start == null || end == null) {
				return;
			}
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("startDate", start);
			params.put("endDate", end);
			// The report name picks the variant: HRTransactionSearch for printing,
			// HRTransactionSearchExport when export is true.
			new SearchOnDemandReportRetriever(export ? NAME + "Export" : NAME, params, this).start();
		}

		public Iterator<NamedRecord> get() {
			// Maps the entry flag to the localized entry and exit labels; the formatter also
			// receives the localized unknown text.
			ImmutableMap<Boolean, String> entryTranslation = ImmutableMap.<Boolean, String>builder()
					.put(Boolean.TRUE, ResourceManager.getString("Transaction.entryValue"))
					.put(Boolean.FALSE, ResourceManager.getString("Transaction.exitValue"))
					.build();
			HRTransactionSearchPerformSearchClosure formatter = new HRTransactionSearchPerformSearchClosure(this,
					dataIndexes.get("versus"), entryTranslation, ResourceManager.getString("unknown"),
					dataIndexes.get("site"), dataIndexes.get("funct4"), dataIndexes.get("funct2"));
			// Rows are fetched with a page size argument of 100 and converted lazily by Guava's
			// transform as the caller iterates.
			Iterator<NamedRecord> records = Iterators.transform(
					SearchPagesIterator.criteriaResultIterator(criteria(), 100),
					NamedRecord.dtoConverter(dataIndexes, ImmutableMap.<String, Object>of(), formatter));
			// The day-of-week filter runs on the fetched rows, not in the query, so rows on
			// unselected days are still fetched and then dropped.
			return Iterators.filter(records, new DayWeekFilterIterator(days));
		}

		private Criteria criteria() {
			Criteria crit = Query.criteriaFor(Transaction.class);
			crit.setAlias("transaction");
			crit.setProjection(Projections.projectionList()
					.add(Projections.property("transaction.eventTimestamp"))
					.add(Projections.property("transaction.userSurname"))
					.add(Projections.property("transaction.userFirstname"))
					.add(Projections.property("transaction.userIdentifier"))
					.add(Projections.property("transaction.userCompanyName"))
					.add(Projections.property("transaction.entry"))
					.add(Projections.property("transaction.site.id"))
					.add(Projections.property("transaction.userFunct4"))
					.add(Projections.property("transaction.userFunct2")));
			// Only performed transactions whose timestamp lies in the period are kept.
			crit.add(Restrictions.between("transaction.eventTimestamp", start, end));
			crit.add(Restrictions.eq("transaction.transactionPerformed", Boolean.TRUE));
			if (companyId != 0) {
				crit.add(Restrictions.eq("transaction.userCompany.id", companyId));
			}
			// Null, empty or whitespace-only text adds no restriction; otherwise the trimmed text
			// goes to ilike with MatchMode.START, so "  AB " is matched as "AB".
			if (costCenter != null && costCenter.trim().length() > 0) {
				crit.add(Restrictions.ilike("transaction.userFunct4", costCenter.trim(), MatchMode.START, false));
			}
			if (orgField != null && orgField.trim().length() > 0) {
				crit.add(Restrictions.ilike("transaction.userFunct2", orgField.trim(), MatchMode.START, false));
			}
			if (transactionType != -1) {
				crit.add(Restrictions.eq("transaction.transactionType", transactionType));
			}
			// Sorting by surname, first name and identifier before time keeps each user's
			// transactions together, in time order.
			crit.addOrder(Query.asc("transaction.userSurname"));
			crit.addOrder(Query.asc("transaction.userFirstname"));
			crit.addOrder(Query.asc("transaction.userIdentifier"));
			crit.addOrder(Query.asc("transaction.eventTimestamp"));
			return crit;
		}
	}
}
