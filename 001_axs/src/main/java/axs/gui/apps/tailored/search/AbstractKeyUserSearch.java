/*
 * Base of tailored searches that print keywatcher transactions; subclasses give the name and the
 * result codes to include. The component is built on the first request, with print buttons, a
 * date-time range and a user filter. Printing reads those panels and passes a report name, the two
 * dates and a row supplier to a SearchOnDemandReportRetriever. The supplier builds a Transaction
 * criteria query, reads it through SearchPagesIterator with page size 100, and converts each row
 * into a NamedRecord with its result code translated.
 */
package axs.gui.apps.tailored.search;

import axs.gui.apps.tailored.Operation;
import axs.gui.apps.tailored.util.NamedRecord;
import axs.gui.apps.tailored.util.SearchPagesIterator;
import axs.gui.managers.ResourceManager;
import axs.gui.report.SearchOnDemandReportRetriever;
import axs.gui.search.panel.tiny.ButtonTinyPanelBuilder;
import axs.gui.search.panel.tiny.DateTimeTinyPanel;
import axs.gui.search.panel.tiny.UserTinyPanel;
import axs.gui.util.VisibilityUtils;
import axs.gui.util.exceptions.RightException;
import axs.gui.util.image.ImageLoader;
import axs.xatlas.Transaction;
import axs.xatlas.criterion.Criteria;
import axs.xatlas.criterion.MatchMode;
import axs.xatlas.criterion.Projections;
import axs.xatlas.criterion.Query;
import axs.xatlas.criterion.Restrictions;

import com.google.common.base.Function;
import com.google.common.base.Supplier;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Iterators;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Prints the keywatcher transactions (key removals and returns) of the users in a period.
 */
abstract class AbstractKeyUserSearch implements Operation {

	/**
	 * userPanel and datePanel are assigned only in createComponent, so print relies on
	 * getComponent having run first.
	 */
	private UserTinyPanel userPanel;

	private DateTimeTinyPanel datePanel;

	private JComponent component;

	/**
	 * @return the transaction results that the search prints
	 */
	protected abstract List<Short> getResults();

	/**
	 * Requires both the application right named after this operation and the view right for type
	 * 107.
	 */
	public boolean hasAllRights() {
		return VisibilityUtils.hasApplicationRight("TailoredOperationsApplication", "TailoredOperationsCustomSearch." + getName())
				&& VisibilityUtils.hasViewRight((short) 107);
	}

	public JComponent getComponent() {
		if (component == null) {
			component = createComponent();
		}
		return component;
	}

	private JComponent createComponent() {
		try {
			// A RightException is rethrown unchecked, so getComponent fails and leaves component
			// null, and a later call tries to build it again.
			userPanel = new UserTinyPanel(true);
		} catch (RightException e) {
			throw new RuntimeException(e);
		}
		datePanel = new DateTimeTinyPanel((short) 49);
		JPanel buttons = ButtonTinyPanelBuilder.newBuilder()
				.putButton(ButtonTinyPanelBuilder.Position.LEFT, new AbstractAction(ResourceManager.getString("print"),
						ImageLoader.getMenuIcon("print.svg")) {
					private static final long serialVersionUID = 1L;

					public void actionPerformed(ActionEvent e) {
						print(false);
					}
				})
				.addDropDownItem(ButtonTinyPanelBuilder.Position.LEFT, new AbstractAction(
						ResourceManager.getString("printForExport"), ImageLoader.getMenuIcon("print.svg")) {
					private static final long serialVersionUID = 1L;

					public void actionPerformed(ActionEvent e) {
						print(true);
					}
				})
				.toPanel();
		JPanel panel = new JPanel(new GridBagLayout());
		// A RELATIVE gridy stacks each added component in a new row of a single column, stretched
		// to full width. weighty becomes 1.0 only for the last component, the user panel, so it
		// takes all extra height.
		GridBagConstraints c = new GridBagConstraints(0, GridBagConstraints.RELATIVE, 1, 1, 1.0, 0.0,
				GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(2, 0, 2, 0), 0, 0);
		panel.add(buttons, c);
		panel.add(datePanel, c);
		c.weighty = 1.0;
		panel.add(userPanel, c);
		return panel;
	}

	void print(boolean export) {
		Date startDate = datePanel.getStartDate();
		// The end date is read only when a start date exists. If either is missing, print returns
		// without any message.
		Date endDate = startDate == null ? null : datePanel.getEndDate();
		if (startDate == null || endDate == null) {
			return;
		}
		// The filter values are copied into finals now, so the supplier uses the filter as it was
		// when print ran, whenever the retriever calls it.
		final Timestamp start = new Timestamp(startDate.getTime());
		final Timestamp end = new Timestamp(endDate.getTime());
		final String user = userPanel.getUser();
		final byte option = userPanel.getSelectedOption();
		final short userType = userPanel.getUserType();
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("startDate", start);
		params.put("endDate", end);
		// The export button uses the report named getName() + "Export". Only the dates go into the
		// report parameters; the user filter only narrows the query.
		new SearchOnDemandReportRetriever(export ? getName() + "Export" : getName(), params, new Supplier<Iterator<NamedRecord>>() {
			public Iterator<NamedRecord> get() {
				return rows(start, end, user, option, userType);
			}
		}).start();
	}

	private Iterator<NamedRecord> rows(Timestamp start, Timestamp end, String user, byte option, short userType) {
		// The names follow the order of the seven projected properties in criteria, so each name
		// indexes its column.
		ImmutableMap<String, Integer> indexes = NamedRecord.indexNames("eventTimestamp", "userSurname", "userFirstname",
				"userIdentifier", "keyNumber", "keywatcherName", "transactionResult");
		final int resultIndex = indexes.get("transactionResult");
		// Codes 299 and 300 map to the key return and key remove alarm texts; any other code
		// prints as the unknown text.
		final ImmutableMap<Short, String> resultTranslation = ImmutableMap.<Short, String>builder()
				.put((short) 299, ResourceManager.getString("Alarms.KWE_KEY_RETURN"))
				.put((short) 300, ResourceManager.getString("Alarms.KWE_KEY_REMOVE"))
				.build();
		final String unknown = ResourceManager.getString("unknown");
		Function<Object[], Object[]> formatter = new Function<Object[], Object[]>() {
			public Object[] apply(Object[] row) {
				// The result cell is overwritten in the same array, which is then returned.
				Object result = resultTranslation.get(row[resultIndex]);
				row[resultIndex] = result == null ? unknown : result;
				return row;
			}
		};
		// The query is read through SearchPagesIterator with page size 100, and each row goes
		// through the converter with empty metadata.
		return Iterators.transform(
				SearchPagesIterator.criteriaResultIterator(criteria(start, end, user, option, userType), 100),
				NamedRecord.dtoConverter(indexes, ImmutableMap.<String, Object>of(), formatter));
	}

	private Criteria criteria(Timestamp start, Timestamp end, String user, byte option, short userType) {
		Criteria crit = Query.criteriaFor(Transaction.class);
		crit.setAlias("transaction");
		crit.setProjection(Projections.projectionList()
				.add(Projections.property("transaction.eventTimestamp"))
				.add(Projections.property("transaction.userSurname"))
				.add(Projections.property("transaction.userFirstname"))
				.add(Projections.property("transaction.userIdentifier"))
				.add(Projections.property("transaction.keyNumber"))
				.add(Projections.property("transaction.gate.name"))
				.add(Projections.property("transaction.result.result")));
		crit.add(Restrictions.between("transaction.eventTimestamp", start, end));
		// Only the result codes returned by the subclass are kept.
		crit.add(Restrictions.in("transaction.result.result", getResults()));
		// A user type of 0 adds no type restriction.
		if (userType != 0) {
			crit.add(Restrictions.eq("transaction.userType.type", userType));
		}
		if (user != null && user.length() > 0) {
			String property;
			// Option 1 matches the user identifier, options 3 and 7 the card code, and any other
			// option the surname. In every case the text is matched from the start of the value
			// (MatchMode.START).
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
		// Rows are ordered by event time, then by surname when times are equal.
		crit.addOrder(Query.asc("transaction.eventTimestamp"));
		crit.addOrder(Query.asc("transaction.userSurname"));
		return crit;
	}

	/**
	 * Helper for subclasses to build the getResults list. Arrays.asList returns a fixed-size list
	 * backed by the argument array.
	 */
	static List<Short> results(Short... results) {
		return Arrays.asList(results);
	}
}
