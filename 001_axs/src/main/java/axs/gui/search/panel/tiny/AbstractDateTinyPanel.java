/*
 * Lays out a search panel with "from" and "to" date pickers and, when the user holds rights for at
 * least one time unit, two combos: a time unit (day, week, month or trimester) and a span within
 * it. Selecting in either combo calls the abstract setDates(what, when) so subclasses can turn the
 * choice into concrete dates. Each item is gated by a rights check on the panel's type through
 * ServiceManager, using keys built from whatRight and spans. whatItems and whenItems are parallel:
 * whenItems at index i holds the spans for the unit at index i of whatItems.
 */
package axs.gui.search.panel.tiny;

import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.swing.AxsLabel;
import axs.gui.util.IdItem;
import axs.gui.util.renderer.IdItemComboRenderer;

import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JComponent;

public abstract class AbstractDateTinyPanel<C extends JComponent> extends TinyPanel
{
	private static final long serialVersionUID = 3544602942225142249L;

	/**
	 * Indexed by the absolute value of a span id, so spans 3 and -3 both check "timefilter-3";
	 * entry 0, "view", is the unit-level right that hasTimeUnit checks.
	 */
	private static final String[] spans =
	{
			"view",
			"timefilter-1",
			"timefilter-2",
			"timefilter-3",
			"timefilter-4",
			"timefilter-5",
			"timefilter-6" };

	/**
	 * Item ids here are unit codes 0–3, not combo positions; a unit is skipped when its right is
	 * missing.
	 */
	private Vector<IdItem> whatItems;

	private Vector<Vector<IdItem>> whenItems;

	/**
	 * Passed to every rights check, so one subclass can serve several search kinds with separate
	 * rights.
	 */
	private short type;

	private ActionListener whatDateComboListener;

	private ActionListener whenDateComboListener;

	private JComboBox whatCombo;

	private JComboBox whenCombo;

	protected final C startPicker;

	protected final C endPicker;

	public AbstractDateTinyPanel(short type, C startPicker, C endPicker)
	{
		this.type = type;
		this.startPicker = startPicker;
		this.endPicker = endPicker;

		setTitle("TinyPanel.date");

		AxsLabel labelFrom = new AxsLabel(ResourceManager.getString("from"));
		AxsLabel labelTo = new AxsLabel(ResourceManager.getString("to"));

		// Pickers are enabled only with the manual right; setEnabled applies the same rule later.
		if (!hasManualDate())
		{
			this.startPicker.setEnabled(false);
			this.endPicker.setEnabled(false);
		}

		// One shared GridBagConstraints is mutated and reused for each add, so every field the
		// next component needs must be reset before it; gridy++ starts a new row.
		getConstraints().gridx = 0;
		getConstraints().gridy = 0;
		getConstraints().fill = GridBagConstraints.BOTH;
		getConstraints().insets.left = 5;
		getConstraints().insets.right = 1;
		getConstraints().weightx = 0;
		add(labelFrom, getConstraints());

		getConstraints().gridx = 1;
		getConstraints().insets.left = 1;
		getConstraints().insets.right = 5;
		getConstraints().weightx = 1;
		add(this.startPicker, getConstraints());

		getConstraints().gridx = 0;
		getConstraints().gridy++;
		getConstraints().insets.left = 5;
		getConstraints().insets.right = 1;
		getConstraints().weightx = 0;
		add(labelTo, getConstraints());

		getConstraints().gridx = 1;
		getConstraints().insets.left = 1;
		getConstraints().insets.right = 5;
		getConstraints().weightx = 1;
		add(this.endPicker, getConstraints());

		whatDateComboListener = new WhatDateComboListener();
		whenDateComboListener = new WhenDateComboListener();

		initComboItems();
		// With no permitted unit both combos stay null, which setEnabled guards against, and
		// setDates(0, 0) applies the day/current default.
		if (whatItems.size() > 0)
		{
			IdItemComboRenderer renderer = new IdItemComboRenderer();

			whatCombo = TinyPanelFactory.createCombo();
			whatCombo.setModel(new DefaultComboBoxModel<IdItem>(whatItems));
			whatCombo.setRenderer(renderer);

			whenCombo = TinyPanelFactory.createCombo();
			// whenItems is filled in the same order as whatItems
			whenCombo.setModel(new DefaultComboBoxModel<IdItem>(whenItems.get(whatCombo.getSelectedIndex())));
			whenCombo.setRenderer(renderer);

			// Listeners are attached before the setSelectedIndex(0) calls below, so any action
			// event those calls fire reaches setDates.
			whatCombo.addActionListener(whatDateComboListener);
			whenCombo.addActionListener(whenDateComboListener);

			getConstraints().gridy++;
			getConstraints().gridx = 0;
			getConstraints().gridwidth = 0;
			getConstraints().insets.left = 5;
			getConstraints().insets.right = 5;
			add(whatCombo, getConstraints());
			getConstraints().gridy++;
			add(whenCombo, getConstraints());

			whatCombo.setSelectedIndex(0);
			whenCombo.setSelectedIndex(0);
		}
		else
		{
			setDates(0, 0);
		}
	}

	protected abstract void setDates(int what, int when);

	public abstract void setDefaultActionListener(ActionListener l);

	public abstract void removeDefaultActionListener(ActionListener l);

	public abstract Date getStartDate();

	public abstract Date getEndDate();

	protected abstract void setDates(Date start, Date end);

	protected boolean hasManualDate()
	{
		// Read on each call, so a change in rights is seen the next time the panel is enabled.
		return ServiceManager.instance().hasRight(type, "timefilter-filters.timefilter-manual");
	}

	protected boolean hasTimeUnit(int what)
	{
		// For example, what 1 checks "timefilter-filters.timefilter-b-week.view".
		return ServiceManager.instance().hasRight(type, "timefilter-filters." + whatRight(what) + "." + "view");
	}

	protected boolean hasItem(int what, int when)
	{
		// For example, what 2 and when -2 check
		// "timefilter-filters.timefilter-c-month.timefilter-2".
		return ServiceManager.instance().hasRight(type, "timefilter-filters." + whatRight(what) + "." + spans[Math.abs(when)]);
	}

	@Override
	public void refresh()
	{
	}

	@Override
	public void setEnabled(boolean b)
	{
		// The combos follow b directly; the pickers also need the manual right.
		super.setEnabled(b);

		if (whatCombo != null)
		{
			whatCombo.setEnabled(b);
		}
		if (whenCombo != null)
		{
			whenCombo.setEnabled(b);
		}

		b = b && hasManualDate();
		startPicker.setEnabled(b);
		endPicker.setEnabled(b);
	}

	/**
	 * inner class to save what date is selected
	 */
	private class WhatDateComboListener implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			// Detached while the model is swapped so the reset to index 0 does not run
			// WhenDateComboListener; setDates is then called once with span 0.
			whenCombo.removeActionListener(whenDateComboListener);

			// The id is the unit code, while the combo index picks the span list; they differ when
			// a unit is skipped, for example month has id 2 but index 1 if days are not permitted.
			int id = ((IdItem) whatCombo.getSelectedItem()).getId();

			whenCombo.setModel(new DefaultComboBoxModel(whenItems.elementAt(whatCombo.getSelectedIndex())));
			whenCombo.setSelectedIndex(0);
			whenCombo.addActionListener(whenDateComboListener);
			setDates(id, 0);
		}
	}

	/**
	 * inner class to save when date is selected
	 */
	private class WhenDateComboListener implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			// Despite the names these are item ids: the unit code and the span id from
			// initComboItems, not combo positions.
			int whatIdx = ((IdItem) whatCombo.getSelectedItem()).getId();
			int whenIdx = ((IdItem) whenCombo.getSelectedItem()).getId();
			setDates(whatIdx, whenIdx);
		}
	}

	/**
	 * utility method to add a span to the corresponding combo if it's neccesary
	 * 
	 * @param vec
	 * @param timeUnit
	 * @param when
	 * @param resource
	 */
	private void addWhenItem(Vector<IdItem> vec, int timeUnit, int when, String resource)
	{
		// Spans without a right are simply left out, so span ids in a list need not be
		// consecutive.
		if (hasItem(timeUnit, when))
		{
			vec.add(new IdItem(when, ResourceManager.getString(resource)));
		}
	}

	/**
	 * Builds the time unit items and, for each unit, the span items the user
	 * has rights for.
	 */
	private void initComboItems()
	{
		// Rebuilt from scratch, in the fixed order day, week, month, trimester, which sets the
		// order of both combos.
		whatItems = new Vector<IdItem>();
		whenItems = new Vector<Vector<IdItem>>();
		Vector<IdItem> thisVec;

		// init days
		if (hasTimeUnit(0))
		{
			thisVec = new Vector<IdItem>();
			// "current" (id 0) is added without a span check, so every inner list is non-empty and
			// the whenCombo setSelectedIndex(0) calls always find an item.
			thisVec.add(new IdItem(0, ResourceManager.getString("current")));
			addWhenItem(thisVec, 0, 1, "previous");
			addWhenItem(thisVec, 0, 2, "twoDaysAgo");
			addWhenItem(thisVec, 0, 3, "threeDaysAgo");
			addWhenItem(thisVec, 0, 4, "fourDaysAgo");
			addWhenItem(thisVec, 0, 5, "fiveDaysAgo");
			addWhenItem(thisVec, 0, 6, "sixDaysAgo");
			addWhenItem(thisVec, 0, -1, "last");
			addWhenItem(thisVec, 0, -2, "lastTwo");
			addWhenItem(thisVec, 0, -3, "lastThree");
			addWhenItem(thisVec, 0, -4, "lastFour");
			addWhenItem(thisVec, 0, -5, "lastFive");
			addWhenItem(thisVec, 0, -6, "lastSix");
			whatItems.add(new IdItem(0, ResourceManager.getString("day")));
			whenItems.add(thisVec);
		}

		// init weeks
		if (hasTimeUnit(1))
		{
			thisVec = new Vector<IdItem>();
			thisVec.add(new IdItem(0, ResourceManager.getString("current")));
			addWhenItem(thisVec, 1, 1, "previous");
			addWhenItem(thisVec, 1, 2, "twoWeeksAgo");
			addWhenItem(thisVec, 1, 3, "threeWeeksAgo");
			addWhenItem(thisVec, 1, -1, "last");
			addWhenItem(thisVec, 1, -2, "lastTwo");
			addWhenItem(thisVec, 1, -3, "lastThree");
			whatItems.add(new IdItem(1, ResourceManager.getString("week")));
			whenItems.add(thisVec);
		}

		// init months
		if (hasTimeUnit(2))
		{
			thisVec = new Vector<IdItem>();
			thisVec.add(new IdItem(0, ResourceManager.getString("current")));
			addWhenItem(thisVec, 2, 1, "previous");
			addWhenItem(thisVec, 2, 2, "twoMonthsAgo");
			addWhenItem(thisVec, 2, -1, "last");
			addWhenItem(thisVec, 2, -2, "lastTwo");
			whatItems.add(new IdItem(2, ResourceManager.getString("month")));
			whenItems.add(thisVec);
		}

		// init trimester
		if (hasTimeUnit(3))
		{
			thisVec = new Vector<IdItem>();
			thisVec.add(new IdItem(0, ResourceManager.getString("current")));
			addWhenItem(thisVec, 3, 1, "previous");
			addWhenItem(thisVec, 3, 2, "twoTrimestersAgo");
			addWhenItem(thisVec, 3, 3, "threeTrimestersAgo");
			addWhenItem(thisVec, 3, -1, "last");
			addWhenItem(thisVec, 3, -2, "lastTwo");
			addWhenItem(thisVec, 3, -3, "lastThree");
			addWhenItem(thisVec, 3, -4, "lastFour");
			whatItems.add(new IdItem(3, ResourceManager.getString("trimester")));
			whenItems.add(thisVec);
		}
	}

	/**
	 * @return a properties representation for the what value
	 */
	protected String whatRight(int what)
	{
		// right = "timefilter-filters" + "." + upper + "." + when
		// by default timefilter-filters.timefilter-manual
		switch (what)
		{
		case 0:
			return "timefilter-a-day";
		case 1:
			return "timefilter-b-week";
		case 2:
			return "timefilter-c-month";
		case 3:
			return "timefilter-d-quarter";
		default:
			// Any code outside 0–3 throws; initComboItems only passes 0–3, but setDates callers in
			// subclasses must keep to that range too.
			throw new IllegalArgumentException();
		}
	}
}
