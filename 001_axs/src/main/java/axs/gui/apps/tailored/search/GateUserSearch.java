/*
 * Prints, gate by gate, the distinct users with a performed transaction at each selected gate. The
 * component comes from GateUserSearchStatefulComponentSupplier. The package-level static _access
 * methods read and set the four panel and model fields. print reads the gate selection and the
 * user filter; its row supplier runs one paged query per gate and chains the rows, tagging each
 * with its gate's name and description.
 */
package axs.gui.apps.tailored.search;

import axs.gui.apps.tailored.Operation;
import axs.gui.apps.tailored.util.NamedRecord;
import axs.gui.apps.tailored.util.SearchPagesIterator;
import axs.gui.components.combo.model.FilteredComboBoxModel;
import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.managers.ResourceManager;
import axs.gui.report.SearchOnDemandReportRetriever;
import axs.gui.search.panel.tiny.GateListTinyPanel;
import axs.gui.search.panel.tiny.SiteComboTinyPanel;
import axs.gui.search.panel.tiny.UserTinyPanel;
import axs.gui.util.VisibilityUtils;
import axs.wsm.descriptor.Descriptor;
import axs.xatlas.Transaction;
import axs.xatlas.criterion.Criteria;
import axs.xatlas.criterion.MatchMode;
import axs.xatlas.criterion.Projections;
import axs.xatlas.criterion.Query;
import axs.xatlas.criterion.Restrictions;

import com.google.common.base.Supplier;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Iterators;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;

/**
 * Prints the users that passed through the selected gates.
 */
public class GateUserSearch implements Operation {

	public static final String NAME = "GateUserSearch";

	private GateListTinyPanel gatesPanel;

	private UserTinyPanel userPanel;

	private SiteComboTinyPanel siteCombo;

	private FilteredComboBoxModel gatesModel;

	/**
	 * Built by the first getComponent call and then reused.
	 */
	private JComponent component;

	public String getName() {
		return NAME;
	}

	/**
	 * Requires the application right named after this operation plus the view rights for types 1
	 * and 13.
	 */
	public boolean hasAllRights() {
		return VisibilityUtils.hasApplicationRight("TailoredOperationsApplication", "TailoredOperationsCustomSearch." + getName())
				&& VisibilityUtils.hasViewRight((short) 1)
				&& VisibilityUtils.hasViewRight((short) 13);
	}

	public JComponent getComponent() {
		if (component == null) {
			component = new GateUserSearchStatefulComponentSupplier(this).get();
		}
		return component;
	}

	/**
	 * Prints the users of the selected gates; for export the layout without page decorations is used.
	 */
	void print(boolean export) {
		// A null or empty gate selection stops with a warning and prints nothing.
		Object[] gates = gatesPanel.getSelectedValues();
		if (gates == null || gates.length == 0) {
			AxsDialogs.warnDialog(ResourceManager.getString("Dialog.warn.noGateSelected"));
			return;
		}
		// The selection is cloned, so the supplier keeps the gates chosen now even if the panel's
		// array changes later.
		final Object[] selection = gates.clone();
		final String user = userPanel.getUser();
		final byte option = userPanel.getSelectedOption();
		final short userType = userPanel.getUserType();
		Map<String, Object> params = new HashMap<String, Object>();
		// Only the user text goes into the report parameters; option and user type affect only the
		// queries.
		params.put("user", user);
		new SearchOnDemandReportRetriever(export ? NAME + "Export" : NAME, params, new Supplier<Iterator<NamedRecord>>() {
			public Iterator<NamedRecord> get() {
				return rows(selection, user, option, userType);
			}
		}).start();
	}

	private static Iterator<NamedRecord> rows(Object[] gates, String user, byte option, short userType) {
		// Four names, in the same order as the four projected properties in criteriaFor.
		ImmutableMap<String, Integer> indexes = NamedRecord.indexNames("userSurname", "userFirstname", "userIdentifier", "type");
		// User type codes map to resource texts. GateUserSearchClosure receives the type column
		// index, this table and the unknown text for codes outside it.
		ImmutableMap<Short, String> humanTypesTranslation = ImmutableMap.<Short, String>builder()
				.put((short) 28, ResourceManager.getString("User.type.internalUser"))
				.put((short) 29, ResourceManager.getString("User.type.externalUser"))
				.put((short) 133, ResourceManager.getString("User.type.participant"))
				.put((short) 33, ResourceManager.getString("User.type.visitor"))
				.put((short) 30, ResourceManager.getString("User.type.vehicle"))
				.build();
		GateUserSearchClosure formatter = new GateUserSearchClosure(indexes.get("type"), humanTypesTranslation,
				ResourceManager.getString("unknown"));
		// One iterator per gate, in selection order. Iterators.concat walks them in turn, so all
		// rows of one gate come before those of the next.
		List<Iterator<NamedRecord>> iterators = new ArrayList<Iterator<NamedRecord>>(gates.length);
		for (Object o : gates) {
			// Each selected value is cast to Descriptor, and this runs only when the supplier is
			// called. Name and description pass through PresencesSiteUserSearch.checkString before
			// becoming metadata.
			Descriptor gate = (Descriptor) o;
			ImmutableMap<String, Object> metaData = ImmutableMap.<String, Object>builder()
					.put("gateName", PresencesSiteUserSearch.checkString(gate.getName()))
					.put("gateDescription", PresencesSiteUserSearch.checkString(gate.getDescription()))
					.build();
			iterators.add(Iterators.transform(
					SearchPagesIterator.criteriaResultIterator(criteriaFor(gate.getId(), user, option, userType), 100),
					NamedRecord.dtoConverter(indexes, metaData, formatter)));
		}
		return Iterators.concat(iterators.iterator());
	}

	private static Criteria criteriaFor(int gateId, String user, byte option, short userType) {
		Criteria crit = Query.criteriaFor(Transaction.class);
		crit.setAlias("transaction");
		// distinct lists each user once per gate even with many transactions there; a user seen at
		// two gates appears under both.
		crit.setProjection(Projections.distinct(Projections.projectionList()
				.add(Projections.property("transaction.userSurname"))
				.add(Projections.property("transaction.userFirstname"))
				.add(Projections.property("transaction.userIdentifier"))
				.add(Projections.property("transaction.userType.type"))));
		crit.add(Restrictions.eq("transaction.gate.id", gateId));
		// Transactions not marked as performed are excluded.
		crit.add(Restrictions.eq("transaction.transactionPerformed", Boolean.TRUE));
		if (userType != 0) {
			crit.add(Restrictions.eq("transaction.userType.type", userType));
		}
		// Same option mapping as AbstractKeyUserSearch: 1 is the identifier, 3 and 7 the card
		// code, and anything else the surname, each matched from the start.
		if (user != null && user.length() > 0) {
			String property;
			switch (option) {
				case 1:
					property = "transaction.userIdentifier";
					break;
				case 3:
				case 7:
					property = "transaction.cardCode";
					break;
				default:
					property = "transaction.userSurname";
			}
			crit.add(Restrictions.ilike(property, user, MatchMode.START, false));
		}
		// Within a gate, users are sorted by surname, then first name, then identifier.
		crit.addOrder(Query.asc("transaction.userSurname"));
		crit.addOrder(Query.asc("transaction.userFirstname"));
		crit.addOrder(Query.asc("transaction.userIdentifier"));
		return crit;
	}

	/**
	 * Each getter _access$N00 pairs with a setter _access$N02 that assigns and returns the value.
	 * print reads gatesPanel and userPanel, so both must be set before it runs.
	 */
	static GateListTinyPanel _access$000(GateUserSearch search) {
		return search.gatesPanel;
	}

	static GateListTinyPanel _access$002(GateUserSearch search, GateListTinyPanel panel) {
		search.gatesPanel = panel;
		return panel;
	}

	static UserTinyPanel _access$100(GateUserSearch search) {
		return search.userPanel;
	}

	static UserTinyPanel _access$102(GateUserSearch search, UserTinyPanel panel) {
		search.userPanel = panel;
		return panel;
	}

	static SiteComboTinyPanel _access$200(GateUserSearch search) {
		return search.siteCombo;
	}

	static SiteComboTinyPanel _access$202(GateUserSearch search, SiteComboTinyPanel panel) {
		search.siteCombo = panel;
		return panel;
	}

	static FilteredComboBoxModel _access$500(GateUserSearch search) {
		return search.gatesModel;
	}

	static FilteredComboBoxModel _access$502(GateUserSearch search, FilteredComboBoxModel model) {
		search.gatesModel = model;
		return model;
	}
}
