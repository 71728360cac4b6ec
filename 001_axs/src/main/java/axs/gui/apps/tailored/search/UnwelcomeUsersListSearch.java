/*
 * Prints the users marked unwelcome within a period. getComponent builds the panel once through
 * UnwelcomeUsersStatefulComponentSupplier, which is given this search and can store the user and
 * date panels through access$102 and access$202. print reads those panels, and its anonymous
 * supplier later calls rows. rows pages SystemUser rows from criteriaFor and converts each to a
 * NamedRecord with a formatter for the type and birth date columns.
 */
package axs.gui.apps.tailored.search;

import axs.gui.apps.tailored.Operation;
import axs.gui.apps.tailored.util.NamedRecord;
import axs.gui.apps.tailored.util.SearchPagesIterator;
import axs.gui.managers.ResourceManager;
import axs.gui.report.SearchOnDemandReportRetriever;
import axs.gui.search.panel.tiny.AnotherUserTinyPanel;
import axs.gui.search.panel.tiny.DateTimeTinyPanel;
import axs.gui.util.VisibilityUtils;
import axs.xatlas.SystemUser;
import axs.xatlas.criterion.Criteria;
import axs.xatlas.criterion.MatchMode;
import axs.xatlas.criterion.Projections;
import axs.xatlas.criterion.Query;
import axs.xatlas.criterion.Restrictions;

import com.google.common.base.Supplier;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Iterators;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JComponent;

/**
 * Prints the users declared unwelcome in a period.
 */
public class UnwelcomeUsersListSearch implements Operation {

	public static final String NAME = "UnwelcomeUsersListSearch";

	/**
	 * Both panels are assigned only through access$102 and access$202, so print needs them set
	 * before it runs.
	 */
	private AnotherUserTinyPanel userPanel;

	private DateTimeTinyPanel datePanel;

	private JComponent component;

	public String getName() {
		return NAME;
	}

	public boolean hasAllRights() {
		return VisibilityUtils.hasApplicationRight("TailoredOperationsApplication", "TailoredOperationsCustomSearch." + getName())
				&& VisibilityUtils.hasViewRight((short) 28);
	}

	public JComponent getComponent() {
		if (component == null) {
			component = new UnwelcomeUsersStatefulComponentSupplier(this).get();
		}
		return component;
	}

	void print(boolean export) {
		// The end is read only when a start exists, and a missing date ends the print silently.
		Date startDate = datePanel.getStartDate();
		Date endDate = startDate == null ? null : datePanel.getEndDate();
		if (startDate == null || endDate == null) {
			return;
		}
		// The values are copied into finals now, so the report later uses the panel state at click
		// time.
		final Timestamp start = new Timestamp(startDate.getTime());
		final Timestamp end = new Timestamp(endDate.getTime());
		final String user = userPanel.getUser();
		final byte option = userPanel.getSelectedOption();
		final short userType = userPanel.getUserType();
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("startDate", start);
		params.put("endDate", end);
		// Export true selects UnwelcomeUsersListSearchExport instead of UnwelcomeUsersListSearch.
		new SearchOnDemandReportRetriever(export ? NAME + "Export" : NAME, params, new Supplier<Iterator<NamedRecord>>() {
			public Iterator<NamedRecord> get() {
				return rows(start, end, user, option, userType);
			}
		}).start();
	}

	private static Iterator<NamedRecord> rows(Timestamp start, Timestamp end, String user, byte option, short userType) {
		// The eight names line up with the eight properties projected in criteriaFor, for example
		// type with user.type.id and birthDate with user.birthDate.
		ImmutableMap<String, Integer> indexes = NamedRecord.indexNames("userSurname", "userFirstname", "userIdentifier",
				"type", "birthDate", "companyName", "unwelcomeDate", "unwelcomeReason");
		// Maps user type ids to localized labels, such as 33 to the visitor label; the formatter
		// also receives the localized unknown text.
		ImmutableMap<Integer, String> humanTypesTranslation = ImmutableMap.<Integer, String>builder()
				.put(28, ResourceManager.getString("User.type.internalUser"))
				.put(29, ResourceManager.getString("User.type.externalUser"))
				.put(133, ResourceManager.getString("User.type.participant"))
				.put(33, ResourceManager.getString("User.type.visitor"))
				.put(30, ResourceManager.getString("User.type.vehicle"))
				.build();
		// A new SimpleDateFormat on each call means no instance is shared between prints; its
		// pattern renders 5 March 1980 as 05/03/1980.
		UnwelcomeUsersListSearchPerformSearchClosure formatter = new UnwelcomeUsersListSearchPerformSearchClosure(
				indexes.get("type"), humanTypesTranslation, ResourceManager.getString("unknown"),
				indexes.get("birthDate"), new SimpleDateFormat("dd/MM/yyyy"));
		return Iterators.transform(
				SearchPagesIterator.criteriaResultIterator(criteriaFor(start, end, user, option, userType), 100),
				NamedRecord.dtoConverter(indexes, ImmutableMap.<String, Object>of(), formatter));
	}

	private static Criteria criteriaFor(Timestamp start, Timestamp end, String user, byte option, short userType) {
		Criteria crit = Query.criteriaFor(SystemUser.class);
		crit.setAlias("user");
		crit.setProjection(Projections.projectionList()
				.add(Projections.property("user.lastname"))
				.add(Projections.property("user.firstname"))
				.add(Projections.property("user.identifier"))
				.add(Projections.property("user.type.id"))
				.add(Projections.property("user.birthDate"))
				.add(Projections.property("user.company.name"))
				.add(Projections.property("user.unWelcomeDate"))
				.add(Projections.property("user.unWelcomeReason")));
		crit.add(Restrictions.eq("user.unWelcome", Boolean.TRUE));
		crit.add(Restrictions.between("user.unWelcomeDate", start, end));
		// A userType of 0 adds no type restriction.
		if (userType != 0) {
			crit.add(Restrictions.eq("user.type.id", (int) userType));
		}
		// The user text is not trimmed. Option 5 matches it against the first name, 8 against the
		// company name and any other value against the last name, so option 5 with "Ma" goes to
		// ilike on user.firstname with MatchMode.START.
		if (user != null && user.length() > 0) {
			String property;
			switch (option) {
				case 5:
					property = "user.firstname";
					break;
				case 8:
					property = "user.company.name";
					break;
				default:
					property = "user.lastname";
			}
			crit.add(Restrictions.ilike(property, user, MatchMode.START, false));
		}
		crit.addOrder(Query.asc("user.lastname"));
		crit.addOrder(Query.asc("user.firstname"));
		return crit;
	}

	static AnotherUserTinyPanel access$100(UnwelcomeUsersListSearch search) {
		return search.userPanel;
	}

	/**
	 * Stores the panel and returns it, so the caller can assign and use it in one expression.
	 */
	static AnotherUserTinyPanel access$102(UnwelcomeUsersListSearch search, AnotherUserTinyPanel panel) {
		search.userPanel = panel;
		return panel;
	}

	static DateTimeTinyPanel access$200(UnwelcomeUsersListSearch search) {
		return search.datePanel;
	}

	static DateTimeTinyPanel access$202(UnwelcomeUsersListSearch search, DateTimeTinyPanel panel) {
		search.datePanel = panel;
		return panel;
	}
}
