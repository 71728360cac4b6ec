package axs.gui.filters.wizard;

import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.filters.HbProperty;
import axs.gui.filters.HbRestriction;
import axs.gui.managers.GuiManager;
import axs.gui.managers.ResourceManager;
import axs.gui.util.GuiLogger;
import axs.gui.util.LocaleUtils;
import axs.xatlas.criterion.BetweenExpression;
import axs.xatlas.criterion.Criteria;
import axs.xatlas.criterion.Criterion;
import axs.xatlas.criterion.LikeExpression;
import axs.xatlas.criterion.MatchMode;
import axs.xatlas.criterion.NotExpression;
import axs.xatlas.criterion.NullExpression;
import axs.xatlas.criterion.Projection;
import axs.xatlas.criterion.ProjectionList;
import axs.xatlas.criterion.Projections;
import axs.xatlas.criterion.PropertyProjection;
import axs.xatlas.criterion.Query;
import axs.xatlas.criterion.Restrictions;
import axs.xatlas.criterion.SimpleExpression;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;

/**
 * Wizard that builds the criteria of an advanced search: the projected properties (when projections are used)
 * and the restrictions on the properties of the searched entity
 */
public class FiltersWizard {

	/**
	 * Panel ids also name the CardLayout cards, through String.valueOf.
	 */
	public static final int PROJECTIONS_PANEL = 0;
	public static final int CRITERIA_PANEL = 1;

	public static final int RESULT_OK = 0;
	public static final int RESULT_RESET = 1;
	public static final int RESULT_CANCEL = 2;

	/**
	 * Order of the choices offered in the restriction column.
	 */
	private static final int[] RESTRICTION_TYPES = {
		HbRestriction.EQUAL,
		HbRestriction.NOT_EQUAL,
		HbRestriction.GREATER,
		HbRestriction.GREATER_EQUAL,
		HbRestriction.LESS,
		HbRestriction.LESS_EQUAL,
		HbRestriction.LIKE,
		HbRestriction.NULL,
		HbRestriction.NOT_NULL };

	private final Class entity;
	private final boolean useProjections;
	private final List<HbProperty> properties;

	private Criteria criteria;
	private int currentPanel;
	/**
	 * Stays RESULT_CANCEL unless OK or reset closes the dialog.
	 */
	private int result = RESULT_CANCEL;

	private DefaultTableModel restrictionsModel;
	private JTable restrictionsTable;
	private JList projectionsList;

	public FiltersWizard(Class entity, boolean useProjections) throws IntrospectionException {
		this.entity = entity;
		this.useProjections = useProjections;
		this.properties = readProperties(entity);
		// Without projections the wizard only shows the criteria panel.
		this.currentPanel = useProjections ? PROJECTIONS_PANEL : CRITERIA_PANEL;
	}

	private static List<HbProperty> readProperties(Class entity) throws IntrospectionException {
		List<HbProperty> list = new ArrayList<HbProperty>();
		// Interfaces are introspected whole, as Object is not their superclass; classes stop at
		// Object so its class property is not listed.
		BeanInfo info = entity.isInterface() ? Introspector.getBeanInfo(entity) : Introspector.getBeanInfo(entity, Object.class);
		PropertyDescriptor[] descriptors = info.getPropertyDescriptors();
		for (int i = 0; i < descriptors.length; i++) {
			// Only readable properties with a type are kept; an indexed-only property has a null
			// type.
			if (descriptors[i].getReadMethod() != null && descriptors[i].getPropertyType() != null)
				list.add(new HbProperty(descriptors[i].getName(), descriptors[i].getPropertyType()));
		}
		return list;
	}

	/**
	 * @return the criteria built by the wizard, a criteria without restrictions if it has never been built
	 */
	public Criteria getCriteria() {
		// Lazily creates an empty criteria for the entity and keeps it.
		if (criteria == null)
			criteria = Query.criteriaFor(entity);
		return criteria;
	}

	public void setCriteria(Criteria criteria) {
		this.criteria = criteria;
	}

	public void setCurrentPanel(Integer panel) {
		// A null panel means the criteria panel, which is also forced when projections are off.
		currentPanel = panel != null ? panel.intValue() : CRITERIA_PANEL;
		if (!useProjections)
			currentPanel = CRITERIA_PANEL;
	}

	/**
	 * @return RESULT_OK when a criteria has been built, RESULT_RESET when the criteria has been reset,
	 *         RESULT_CANCEL otherwise
	 */
	public int showModalDialog() {
		// Reset at each showing, so cancel or closing the window returns RESULT_CANCEL.
		result = RESULT_CANCEL;
		final JDialog dialog = new JDialog(GuiManager.getFrame(), ResourceManager.getString("FiltersWizard.title"), true);

		final CardLayout cards = new CardLayout();
		final JPanel steps = new JPanel(cards);
		// Both steps are built at each showing, filled from the current criteria.
		steps.add(createProjectionsPanel(), String.valueOf(PROJECTIONS_PANEL));
		steps.add(createRestrictionsPanel(), String.valueOf(CRITERIA_PANEL));
		cards.show(steps, String.valueOf(currentPanel));

		final JButton back = new JButton(ResourceManager.getString("back"));
		final JButton next = new JButton(ResourceManager.getString("next"));
		JButton ok = new JButton(ResourceManager.getString("ok"));
		JButton reset = new JButton(ResourceManager.getString("reset"));
		JButton cancel = new JButton(ResourceManager.getString("cancel"));
		back.setVisible(useProjections);
		next.setVisible(useProjections);
		// Back is only usable on the criteria step, next only on the projections step.
		back.setEnabled(currentPanel == CRITERIA_PANEL);
		next.setEnabled(currentPanel == PROJECTIONS_PANEL);

		ActionListener listener = new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				String command = e.getActionCommand();
				if ("back".equals(command) || "next".equals(command)) {
					// With only two steps, back always leads to projections and next to criteria.
					currentPanel = "back".equals(command) ? PROJECTIONS_PANEL : CRITERIA_PANEL;
					cards.show(steps, String.valueOf(currentPanel));
					back.setEnabled(currentPanel == CRITERIA_PANEL);
					next.setEnabled(currentPanel == PROJECTIONS_PANEL);
				}
				else if ("ok".equals(command)) {
					// A value still being typed is committed first, otherwise the model would not
					// hold it.
					if (restrictionsTable != null && restrictionsTable.isEditing())
						restrictionsTable.getCellEditor().stopCellEditing();
					Criteria built = buildCriteria();
					// A wrong value keeps the dialog open; the error has already been shown.
					if (built == null)
						return;
					criteria = built;
					result = RESULT_OK;
					dialog.dispose();
				}
				else if ("reset".equals(command)) {
					// Reset drops the criteria, so a later getCriteria returns a fresh empty one.
					criteria = null;
					result = RESULT_RESET;
					dialog.dispose();
				}
				else {
					dialog.dispose();
				}
			}
		};
		back.setActionCommand("back");
		next.setActionCommand("next");
		ok.setActionCommand("ok");
		reset.setActionCommand("reset");
		cancel.setActionCommand("cancel");
		back.addActionListener(listener);
		next.addActionListener(listener);
		ok.addActionListener(listener);
		reset.addActionListener(listener);
		cancel.addActionListener(listener);

		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(back);
		buttons.add(next);
		buttons.add(ok);
		buttons.add(reset);
		buttons.add(cancel);

		dialog.getContentPane().setLayout(new BorderLayout());
		dialog.getContentPane().add(steps, BorderLayout.CENTER);
		dialog.getContentPane().add(buttons, BorderLayout.SOUTH);
		dialog.setSize(new Dimension(600, 400));
		dialog.setLocationRelativeTo(GuiManager.getFrame());
		// Modal: blocks until a button disposes the dialog or it is closed.
		dialog.setVisible(true);
		return result;
	}

	private JPanel createProjectionsPanel() {
		projectionsList = new JList(properties.toArray());
		projectionsList.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		// Selection is restored by property name from the projections of the current criteria.
		if (criteria != null) {
			List<String> projected = getProjectedProperties(criteria.getProjection());
			for (int i = 0; i < properties.size(); i++) {
				if (projected.contains(properties.get(i).getName()))
					projectionsList.addSelectionInterval(i, i);
			}
		}
		JPanel panel = new JPanel(new BorderLayout());
		panel.setBorder(BorderFactory.createTitledBorder(ResourceManager.getString("FiltersWizard.projections")));
		panel.add(new JScrollPane(projectionsList), BorderLayout.CENTER);
		return panel;
	}

	private static List<String> getProjectedProperties(Projection projection) {
		List<String> names = new ArrayList<String>();
		// Only property projections are recognised; any other projection preselects nothing.
		if (projection instanceof ProjectionList) {
			for (Projection p : ((ProjectionList) projection).getProjections()) {
				if (p instanceof PropertyProjection)
					names.add(((PropertyProjection) p).getPropertyName());
			}
		}
		else if (projection instanceof PropertyProjection) {
			names.add(((PropertyProjection) projection).getPropertyName());
		}
		return names;
	}

	private JPanel createRestrictionsPanel() {
		restrictionsModel = new DefaultTableModel(new Object[] {
				ResourceManager.getString("FiltersWizard.property"),
				ResourceManager.getString("FiltersWizard.restriction"),
				ResourceManager.getString("FiltersWizard.value") }, 0);
		// Restrictions the wizard cannot show stay out of the table and are not in a criteria
		// rebuilt with OK.
		if (criteria != null) {
			for (Criterion c : criteria.getCriterions())
				addRow(c);
		}
		final JTable table = new JTable(restrictionsModel);
		restrictionsTable = table;
		// Cells are edited with combo boxes of the entity properties and of the supported
		// restrictions.
		table.getColumnModel().getColumn(0).setCellEditor(new DefaultCellEditor(new JComboBox(properties.toArray())));
		HbRestriction[] restrictions = new HbRestriction[RESTRICTION_TYPES.length];
		for (int i = 0; i < restrictions.length; i++)
			restrictions[i] = new HbRestriction(RESTRICTION_TYPES[i]);
		table.getColumnModel().getColumn(1).setCellEditor(new DefaultCellEditor(new JComboBox(restrictions)));

		JButton add = new JButton(ResourceManager.getString("add"));
		add.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// A new row starts on the first property with equality and an empty value; an
				// entity without properties gets no row.
				if (!properties.isEmpty())
					restrictionsModel.addRow(new Object[] { properties.get(0), new HbRestriction(HbRestriction.EQUAL), "" });
			}
		});
		JButton remove = new JButton(ResourceManager.getString("remove"));
		remove.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Editing is stopped first so the pending value is not written after the row is
				// removed.
				if (table.isEditing())
					table.getCellEditor().stopCellEditing();
				int row = table.getSelectedRow();
				if (row >= 0)
					restrictionsModel.removeRow(row);
			}
		});
		JPanel rowButtons = new JPanel(new FlowLayout(FlowLayout.LEFT));
		rowButtons.add(add);
		rowButtons.add(remove);

		JPanel panel = new JPanel(new BorderLayout());
		panel.setBorder(BorderFactory.createTitledBorder(ResourceManager.getString("FiltersWizard.restrictions")));
		panel.add(new JScrollPane(table), BorderLayout.CENTER);
		panel.add(rowButtons, BorderLayout.SOUTH);
		return panel;
	}

	private HbProperty findProperty(String name) {
		for (HbProperty p : properties) {
			if (p.getName().equals(name))
				return p;
		}
		return null;
	}

	/**
	 * Shows a restriction of an edited criteria as a row of the table, when the wizard can edit it
	 */
	private void addRow(Criterion c) {
		boolean not = false;
		// A negation is unwrapped; an equality under it is shown as not-equal.
		if (c instanceof NotExpression) {
			not = true;
			c = ((NotExpression) c).getCriterion();
		}
		if (c instanceof NullExpression) {
			NullExpression n = (NullExpression) c;
			HbProperty p = findProperty(n.getPropertyName());
			if (p != null)
				restrictionsModel.addRow(new Object[] { p, new HbRestriction(n.isNotNull() ? HbRestriction.NOT_NULL : HbRestriction.NULL), "" });
		}
		else if (c instanceof SimpleExpression) {
			SimpleExpression s = (SimpleExpression) c;
			HbProperty p = findProperty(s.getPropertyName());
			if (p == null)
				return;
			int type;
			// Like is tested before the operators because it is also a SimpleExpression.
			if (c instanceof LikeExpression)
				type = HbRestriction.LIKE;
			else if (">".equals(s.getOp()))
				type = HbRestriction.GREATER;
			else if (">=".equals(s.getOp()))
				type = HbRestriction.GREATER_EQUAL;
			else if ("<".equals(s.getOp()))
				type = HbRestriction.LESS;
			else if ("<=".equals(s.getOp()))
				type = HbRestriction.LESS_EQUAL;
			else
				type = not ? HbRestriction.NOT_EQUAL : HbRestriction.EQUAL;
			restrictionsModel.addRow(new Object[] { p, new HbRestriction(type), toText(s.getValue()) });
		}
		else if (c instanceof BetweenExpression) {
			BetweenExpression b = (BetweenExpression) c;
			HbProperty p = findProperty(b.getPropertyName());
			if (p != null) {
				// A between becomes two rows, greater-or-equal low and less-or-equal high, which
				// rebuild as two separate restrictions.
				restrictionsModel.addRow(new Object[] { p, new HbRestriction(HbRestriction.GREATER_EQUAL), toText(b.getLo()) });
				restrictionsModel.addRow(new Object[] { p, new HbRestriction(HbRestriction.LESS_EQUAL), toText(b.getHi()) });
			}
		}
	}

	/**
	 * Text of a criterion value for the table; a trailing % is dropped, so "abc%" shows as "abc".
	 */
	private static String toText(Object value) {
		if (value == null)
			return "";
		// Dates use the same LocaleUtils format that toValue parses, so they round-trip.
		if (value instanceof Date)
			return LocaleUtils.getInstance(2).format((Date) value);
		if (value instanceof String && ((String) value).endsWith("%"))
			return ((String) value).substring(0, ((String) value).length() - 1);
		return String.valueOf(value);
	}

	/**
	 * @return the criteria of the projections and the rows of the table, null if a value is wrong
	 */
	private Criteria buildCriteria() {
		Criteria built = Query.criteriaFor(entity);
		// Settings of the edited criteria are carried over; projections and restrictions come only
		// from the dialog.
		if (criteria != null)
			built.getSettings().putAll(criteria.getSettings());

		if (useProjections && projectionsList != null) {
			Object[] selected = projectionsList.getSelectedValues();
			// With no selected property no projection is set.
			if (selected.length > 0) {
				ProjectionList list = Projections.projectionList();
				for (int i = 0; i < selected.length; i++)
					list.add(Projections.property(((HbProperty) selected[i]).getName()));
				built.setProjection(list);
			}
		}

		for (int row = 0; row < restrictionsModel.getRowCount(); row++) {
			HbProperty property = (HbProperty) restrictionsModel.getValueAt(row, 0);
			HbRestriction restriction = (HbRestriction) restrictionsModel.getValueAt(row, 1);
			// Values are trimmed first, so " 12 " gives 12 for an int property.
			String text = String.valueOf(restrictionsModel.getValueAt(row, 2)).trim();
			// Rows without property or restriction are skipped, not reported.
			if (property == null || restriction == null)
				continue;
			try {
				built.add(createCriterion(property, restriction, text));
			} catch (IllegalArgumentException | ParseException ex) {
				GuiLogger.warn(FiltersWizard.class, "wrong value " + text + " for " + property.getName());
				AxsDialogs.errorDialog(ResourceManager.getString("Dialog.error.invalidValue", new Object[] { property.getName() }));
				return null;
			}
		}
		return built;
	}

	private static Criterion createCriterion(HbProperty property, HbRestriction restriction, String text) throws ParseException {
		String name = property.getName();
		switch (restriction.getType()) {
		case HbRestriction.NULL:
			return Restrictions.isNull(name);
		case HbRestriction.NOT_NULL:
			return Restrictions.isNotNull(name);
		case HbRestriction.LIKE:
			// Like is case-insensitive, anchored at the start, and keeps the text unconverted.
			return Restrictions.ilike(name, text, MatchMode.START, false);
		case HbRestriction.NOT_EQUAL:
			// Not-equal is built as the negation of equality.
			return new NotExpression(Restrictions.eq(name, toValue(property.getType(), text)));
		case HbRestriction.GREATER:
			return Restrictions.gt(name, toValue(property.getType(), text));
		case HbRestriction.GREATER_EQUAL:
			return Restrictions.ge(name, toValue(property.getType(), text));
		case HbRestriction.LESS:
			return Restrictions.lt(name, toValue(property.getType(), text));
		case HbRestriction.LESS_EQUAL:
			return Restrictions.le(name, toValue(property.getType(), text));
		// EQUAL and any other type become equality.
		default:
			return Restrictions.eq(name, toValue(property.getType(), text));
		}
	}

	/**
	 * @return the text converted to the type of the property
	 */
	private static Object toValue(Class type, String text) throws ParseException {
		if (type == String.class)
			return text;
		// Number parsing throws NumberFormatException on bad or out-of-range text, e.g. "300" for
		// a byte.
		if (type == int.class || type == Integer.class)
			return Integer.valueOf(text);
		if (type == short.class || type == Short.class)
			return Short.valueOf(text);
		if (type == byte.class || type == Byte.class)
			return Byte.valueOf(text);
		if (type == long.class || type == Long.class)
			return Long.valueOf(text);
		if (type == double.class || type == Double.class)
			return Double.valueOf(text);
		// Never fails: anything but "true", ignoring case, gives false.
		if (type == boolean.class || type == Boolean.class)
			return Boolean.valueOf(text);
		// Dates must match the LocaleUtils pattern, otherwise a ParseException is thrown.
		if (Date.class.isAssignableFrom(type))
			return LocaleUtils.getInstance(2).parse(text);
		// Enum constants are matched by exact name.
		if (type.isEnum())
			return Enum.valueOf(type, text);
		// Other types keep the text as given.
		return text;
	}
}
