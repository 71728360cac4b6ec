/*
 * Builds a GridBag option panel for a presences search: a toggle between "now" and a manual
 * from/to range, a show-access box, an optional inconsistent box, a minimum permanence field, an
 * optional auto-refresh monitor, and, when type is 134, period combos. Rights from ServiceManager
 * decide which controls are enabled and which period entries exist. The constructor lays the rows
 * out top to bottom on one shared constraints object, creates the combo listeners, fills the combo
 * item lists, and only then calls writeDate, which reads those lists. Callers read the result
 * through getPresencesStartDate, getPresencesEndDate and getMinMinutes, which turn field text into
 * Date bounds or a minute count and show an error dialog when the text does not parse.
 */
package axs.gui.search.panel.tiny;

import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.components.varied.DateTextField;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.presents.PresencesZoneFrame;
import axs.gui.presents.PresencesZoneMonitorTinyPanel;
import axs.gui.swing.AxsLabel;
import axs.gui.util.IdItem;
import axs.gui.util.PresentsZoneSettings;
import axs.gui.util.exceptions.RightException;
import axs.gui.util.renderer.IdItemComboRenderer;
import axs.gui.util.time.CalendarUtils;
import axs.wsm.beans.ProfileConstants;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.event.ActionListener;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;

/**
 * Filters of date etc of Presences zone. Event monitor for presences too : when
 * the date is updated, set the combobox to default.
 */
public class PresencesOptionTinyPanel extends TinyPanel implements ProfileConstants {

	private static final long serialVersionUID = 3544602942225142249L;

	/**
	 * Prefix shared by every right key and by the span names below.
	 */
	private static final String timeFilterKey = "timefilter";
	/**
	 * Right suffixes indexed by period offset: index 0 ("view") gates a whole period group, and
	 * indices 1 to 6 gate the entries whose absolute offset matches, so valid offsets run from -6
	 * to 6.
	 */
	private static final String[] spans = {//
	"view", timeFilterKey + "-1", timeFilterKey + "-2", timeFilterKey + "-3", timeFilterKey + "-4", timeFilterKey + "-5", timeFilterKey + "-6", //
	};

	/**
	 * Period units offered in the first combo; position i here pairs with the entry vector at
	 * position i in whenItems.
	 */
	private Vector	whatItems;
	/**
	 * One Vector of IdItem entries per unit in whatItems, in the same order.
	 */
	private Vector whenItems;
	/**
	 * Right context passed to hasRight for the main period items, and the value the constructor
	 * compares with 134 to pick its initial state.
	 */
	private short type;

	private JCheckBox isNowButton;
	private JCheckBox isInconsistent;

	private JCheckBox isShowAccessButton;

	private DateTextField startTs;
	private DateTextField endTs;
	private DateTextField minHours;

	private JComboBox whatCombo;
	private JComboBox whenCombo;

	private JTable resultsT;
	public PresencesZoneMonitorTinyPanel presencesZoneMonitorTinyPanel;
	protected PresencesZoneFrame presencesZoneFrame;
	

	/**
	 * One Calendar shared by both date getters to strip or fill milliseconds.
	 */
	private Calendar calendar = CalendarUtils.instance().getCalendar();

	private JCheckBox isPresencesNowButton;
	private DateTextField presencesStartTs; 
	private DateTextField presencesEndTs;

	/**
	 * Bounds given to the constructor; they are handed to the now-toggle listener and written into
	 * the fields in the type-134 branch.
	 */
	private Date start;
	private Date end;

	/**
	 * Created before initComboItems and writeDate, because writeDate attaches them to the combos
	 * it builds.
	 */
	private ActionListener whatDateComboListener;
	private ActionListener whenDateComboListener;


	private Vector presencesWhatItems;

	private Vector presencesWhenItems;

	/**
	 * Right context for the presences controls; the constructor fixes it at 127 before its first
	 * use.
	 */
	private short presencesType;

	

	public JCheckBox getIsNowButton() {
		return isNowButton;
	}

	public void setIsNowButton(final JCheckBox isNowButton) {
		this.isNowButton = isNowButton;
	}

	public JCheckBox getIsPresencesNowButton() {
		return isPresencesNowButton;
	}

	public void setIsPresencesNowButton(final JCheckBox isPresencesNowButton) {
		this.isPresencesNowButton = isPresencesNowButton;
	}

	/**
	 * Returns the presences start field, the same one the constructor builds and adds to the
	 * panel.
	 */
	public DateTextField getStartTs() {
		return presencesStartTs;
	}


	public void setPresencesStartTs(final DateTextField presencesStartTs) {
		this.presencesStartTs = presencesStartTs;
	}

	public DateTextField getPresencesEndTs() {
		return presencesEndTs;
	}

	public void setPresencesEndTs(final DateTextField presencesEndTs) {
		this.presencesEndTs = presencesEndTs;
	}

	/**
	 * Returns the same checkbox as getIsPresencesNowButton.
	 */
	public JCheckBox getPresencesIsNowButton() {
		return isPresencesNowButton;
	}

	public void setPresencesIsNowButton(JCheckBox isPresencesNowButton) {
		this.isPresencesNowButton = isPresencesNowButton;
	}

	public void setMinHours(DateTextField minHours) {
		this.minHours = minHours;
	}

	/**
	 * Filters of date etc of Presences zone. Event monitor for presences too :
	 * when the date is updated, set the combobox to default.
	 */
	public PresencesOptionTinyPanel(short type, final JTable resultsT, JPanel context, boolean eventManager, final PresencesZoneFrame presencesZoneFrame,Date start, Date end)   {
		super();

		// Fields are assigned first because the row-building code below reads type, resultsT and
		// presencesType.
		this.resultsT = resultsT;
		this.presencesZoneFrame = presencesZoneFrame;
		this.type = type;
		setTitle("TinyPanel.option");
		this.start = start;
		this.end = end;
		// Must be set before the manual-filter right check further down, which passes
		// presencesType to hasRight.
		this.presencesType = 127;

		// All rows share this one constraints object; each add takes the values current at that
		// moment, so every later change to gridx, gridy, gridwidth or insets carries into the rows
		// that follow unless reset.
		getConstraints().fill = GridBagConstraints.HORIZONTAL;
		getConstraints().gridx = 0;
		getConstraints().gridy = 0;
		getConstraints().ipady = 2;
		getConstraints().weightx = 0;
		JLabel presencesEndDateIsNowLabel = new JLabel(ResourceManager.getString("TinyPanel.isNoPermanence"));

		add(presencesEndDateIsNowLabel, getConstraints());
		
		getConstraints().fill = GridBagConstraints.HORIZONTAL;
		getConstraints().weightx = 1.0;
				
		getConstraints().gridx++;
		
		isPresencesNowButton = TinyPanelFactory.createCheckBox();
		
		// Without this right the now checkbox stays visible but cannot be toggled.
		if (!ServiceManager.instance().hasRight((short) 18, "searchTimePresences")) {
			isPresencesNowButton.setEnabled(false);
		}
		// For any type other than 134 the panel starts in "now" mode; the type-134 branch at the
		// end of the constructor reverses this.
		if (this.type != 134) {
			isPresencesNowButton.setSelected(true);
			if (isPresencesNowButton.isSelected() && getSettings().isShowDateExitField()) {
				// With the exit-date setting on, column index 7 is shrunk to zero width and fixed,
				// and column index 6 is relabelled with the plain date header; the type-134 branch
				// restores 7 to width 150 and gives 6 the first-enter header.
				this.resultsT.getColumnModel().getColumn(7).setResizable(false);
				this.resultsT.getColumnModel().getColumn(7).setMaxWidth(0);
				this.resultsT.getColumnModel().getColumn(7).setPreferredWidth(0);
				this.resultsT.getColumnModel().getColumn(6).setHeaderValue(ResourceManager.getString("PresentsZone.tableColumn.date"));
			}
		} 
		// The listener gets the constructor's start and end bounds, not the fields' current text.
		isPresencesNowButton.addActionListener(new PresencesOptionTinyPanelClosure(this, start, end));

		add(isPresencesNowButton, getConstraints());

		getConstraints().fill = GridBagConstraints.HORIZONTAL;
		getConstraints().ipady = 0;

		getConstraints().gridx = 0;
		getConstraints().gridy++;

		getConstraints().weightx = 0.5;
		
		final AxsLabel presencesStartDateLabel = new AxsLabel(ResourceManager.getString("from"));
		
		presencesStartTs = TinyPanelFactory.createMediumDateTimeTextField();
		
		final AxsLabel presencesEndDateLabel = new AxsLabel(ResourceManager.getString("to"));
		
		presencesEndTs = TinyPanelFactory.createMediumDateTimeTextField();
		
		// Without the manual-filter right the fields are left editable but disabled, so the user
		// cannot type into them.
		if (!ServiceManager.instance().hasRight(presencesType, "timefilter-filters.timefilter-manual")) {
			presencesStartTs.setEditable(true);
			presencesEndTs.setEditable(true);
			presencesStartTs.setEnabled(false);
			presencesEndTs.setEnabled(false);
		}
		
		add(presencesStartDateLabel, getConstraints());
		
		getConstraints().gridx++;
		getConstraints().fill = GridBagConstraints.HORIZONTAL;
		add(presencesStartTs, getConstraints());
		
		getConstraints().gridx = 0;
		getConstraints().gridy++;
		getConstraints().fill = GridBagConstraints.HORIZONTAL;
		getConstraints().weightx = 0.5;
		add(presencesEndDateLabel, getConstraints());
		
		getConstraints().fill = GridBagConstraints.HORIZONTAL;
		getConstraints().gridx++;
		
		add(presencesEndTs, getConstraints());
		
		
		JLabel minHoursLabel = new JLabel (ResourceManager.getString("TinyPanel.minPermanence")+" "+ResourceManager.getString("TinyPanel.minPermanenceUnit"));
		JLabel isInconsistentLabel = new JLabel (ResourceManager.getString("TinyPanel.isInconsistentPermanence"));
		JLabel isShowAccessLabel = new JLabel (ResourceManager.getString("TinyPanel.showAccess"));
		
		// Anchor WEST and the rest set here remain on the shared constraints for all later rows.
		getConstraints().anchor = GridBagConstraints.WEST;
		getConstraints().fill = GridBagConstraints.HORIZONTAL;
		getConstraints().gridx = 0;
		getConstraints().gridy++;
		getConstraints().ipady = 2;
		getConstraints().weightx = 0.5;
		add(isShowAccessLabel, getConstraints());

		getConstraints().fill = GridBagConstraints.HORIZONTAL;
		getConstraints().weightx = 0.5;
		getConstraints().gridx ++;
		
		isShowAccessButton = TinyPanelFactory.createCheckBox();
		// Starts disabled and unticked; in this constructor only the type-134 branch enables it.
		isShowAccessButton.setEnabled(false);
		isShowAccessButton.setSelected(false);
		// The listener is given the context panel and the inconsistent label, so it can reach that
		// label even when the settings keep it off the panel.
		isShowAccessButton.addActionListener(new PresencesOptionTinyPanelClosure2(this, context, isInconsistentLabel));
		add(isShowAccessButton, getConstraints());
		// The inconsistent row is added only when the settings ask for it; otherwise the
		// isInconsistent field is left unset.
		if (getSettings().isToShowPresencesInconsistentButton()) {
		
			getConstraints().gridy++;
			getConstraints().gridx = 0;
			getConstraints().ipady = 2;
			// REMAINDER makes the label fill the rest of its row; the checkbox added next sits at
			// gridx 1 with EAST anchor.
			getConstraints().gridwidth = GridBagConstraints.REMAINDER;
			isInconsistentLabel.setVisible(true);
			add(isInconsistentLabel, getConstraints());
			
			getConstraints().gridx++;
			getConstraints().anchor = GridBagConstraints.EAST;
			isInconsistent = TinyPanelFactory.createCheckBox();
			isInconsistent.setSelected(false);
			isInconsistent.setEnabled(false);

			add(isInconsistent, getConstraints());
		}
	
		getConstraints().gridy++;
		getConstraints().gridx = 0;
		getConstraints().ipady = 2;
		getConstraints().fill = GridBagConstraints.HORIZONTAL;
		// gridwidth REMAINDER set earlier is set again here because the inconsistent block may
		// have been skipped.
		getConstraints().gridwidth = GridBagConstraints.REMAINDER;

		add(minHoursLabel, getConstraints());
	
		getConstraints().gridx++;
		getConstraints().fill = GridBagConstraints.HORIZONTAL;
		getConstraints().gridwidth = GridBagConstraints.REMAINDER;
		SimpleDateFormat dateFormatHours = new SimpleDateFormat("ss.HH:mm");
		minHours = new DateTextField(dateFormatHours, "00.00:00");
		minHours.setPreferredSize(new Dimension(25, 25));
		minHours = TinyPanelFactory.createDaysTimeTextField();
		minHours.setEditable(true);
		minHours.setEnabled(true);
		// Zeroes the time-of-day parts so the minimum permanence field starts at zero hours and
		// zero minutes.
		Date d = new Date();
		d.setSeconds(0);
		d.setHours(0);
		d.setMinutes(0);
		minHours.setDate(d);

		add(minHours, getConstraints());
		
		getConstraints().gridy++;
		getConstraints().gridx = 0;
		getConstraints().ipady = 2;
		getConstraints().gridwidth = GridBagConstraints.REMAINDER;		
		
		// The monitor panel is built only when automatic refresh is enabled; if it throws
		// RightException the trace is printed, nothing is added, and presencesZoneMonitorTinyPanel
		// stays null.
		if (PresencesZoneFrame.getSettings().isAutomaticRefreshEnable()) {

		try {
			presencesZoneMonitorTinyPanel = new PresencesZoneMonitorTinyPanel(this);
			add(presencesZoneMonitorTinyPanel, getConstraints());
		} catch (RightException e) {
			e.printStackTrace();
		}
		}

		// Both listeners are created with this panel and null before initComboItems and writeDate
		// run.
		whatDateComboListener = new WhatDateComboListener(this, null);

		whenDateComboListener = new WhenDateComboListener(this, null);

		// Fills whatItems and whenItems; writeDate depends on them, so this call must come before
		// it.
		initComboItems();
		
		// For type 134 the panel switches to a manual range: the now box is cleared before
		// writeDate, so writeDate takes its combo branch when at least one period unit is allowed,
		// and otherwise writes start and end into the fields.
		if (this.type == 134) {
			isPresencesNowButton.setSelected(false);
			writeDate(start, end);
			presencesStartTs.setEnabled(true);
			presencesEndTs.setEnabled(true);

			this.resultsT.getColumnModel().getColumn(7).setResizable(true);
			this.resultsT.getColumnModel().getColumn(7).setMaxWidth(150);
			this.resultsT.getColumnModel().getColumn(7).setPreferredWidth(150);
			this.resultsT.getColumnModel().getColumn(6).setHeaderValue(ResourceManager.getString("PresentsZone.tableColumn.date.firstEnter"));

			getIsShowAccessButton().setEnabled(true);

		}

	}
	


	public JCheckBox getIsInconsistent() {
		return isInconsistent;
	}

	public void setIsInconsistent(JCheckBox isInconsistent) {
		this.isInconsistent = isInconsistent;
	}

	public PresencesZoneFrame getPresencesZoneFrame() {
		return presencesZoneFrame;
	}
	
	
	public void setPresencesZoneFrame(PresencesZoneFrame presencesZoneFrame) {
		this.presencesZoneFrame = presencesZoneFrame;
	}
	
	
	/**
	 * Reads the minimum permanence field and folds it into minutes; on a parse failure it shows an
	 * error dialog and returns Integer.MAX_VALUE instead of a count.
	 */
	public int getMinMinutes (){
		
		Date hours = null ;
			
			try {
				hours = minHours.getDate();
			} catch (ParseException e) {
				e.printStackTrace();
				AxsDialogs.errorDialog(ResourceManager.getString("Dialog.error.invalidMinPermanence"));
				return Integer.MAX_VALUE;
			}
		
		// The seconds field counts as days of 1440 minutes each: seconds 2, hours 3 and minutes 15
		// give 2*1440 + 3*60 + 15 = 3075.
		return hours.getSeconds()*24*60 + hours.getHours()*60 +hours.getMinutes();
	}
	

	@Override
	public void refresh() {

	}

	/**
	 * Adds one period entry when the user holds the right for it; the IdItem id keeps the signed
	 * offset, so negative ids mark the "last N" entries and positive ids the "N ago" entries.
	 */
	private void addWhenItem(final Vector vector, final String key, final int index, final String messageKey) {
		// For key "timefilter-a-day" and index -2 the key is
		// "timefilter-filters.timefilter-a-day.timefilter-2", which is also the key for index 2,
		// since the offset is taken as an absolute value.
		if (ServiceManager.instance().hasRight(type, timeFilterKey + "-filters." + key + "." + spans[Math.abs(index)])) {
			vector.add(new IdItem(index, ResourceManager.getString(messageKey)));
		}
	}

	/**
	 * Rebuilds the two parallel lists from scratch, with one unit per allowed group in day, week,
	 * month, quarter order.
	 */
	private void initComboItems() {
		whatItems = new Vector();
		whenItems = new Vector();

		// The group needs its "view" right; its "current" entry with id 0 is then always added,
		// and the other entries each need their own right.
		if (ServiceManager.instance().hasRight(type, timeFilterKey + "-filters." + timeFilterKey + "-a-day" + "." + spans[0])) {
			final Vector vector = new Vector();
			vector.add(new IdItem(0, ResourceManager.getString("current")));
			addWhenItem(vector, timeFilterKey + "-a-day", 1, "previous");
			addWhenItem(vector, timeFilterKey + "-a-day", 2, "twoDaysAgo");
			addWhenItem(vector, timeFilterKey + "-a-day", 3, "threeDaysAgo");
			addWhenItem(vector, timeFilterKey + "-a-day", 4, "fourDaysAgo");
			addWhenItem(vector, timeFilterKey + "-a-day", 5, "fiveDaysAgo");
			addWhenItem(vector, timeFilterKey + "-a-day", 6, "sixDaysAgo");
			addWhenItem(vector, timeFilterKey + "-a-day", -1, "last");
			addWhenItem(vector, timeFilterKey + "-a-day", -2, "lastTwo");
			addWhenItem(vector, timeFilterKey + "-a-day", -3, "lastThree");
			addWhenItem(vector, timeFilterKey + "-a-day", -4, "lastFour");
			addWhenItem(vector, timeFilterKey + "-a-day", -5, "lastFive");
			addWhenItem(vector, timeFilterKey + "-a-day", -6, "lastSix");
			// The unit id is fixed (0 day, 1 week, 2 month, 3 quarter), but its position can
			// shift: without the day right, week sits at position 0 with id 1, and writeDate reads
			// by position.
			whatItems.add(new IdItem(0, ResourceManager.getString("day")));
			whenItems.add(vector);
		}

		if (ServiceManager.instance().hasRight(type, timeFilterKey + "-filters." + timeFilterKey + "-b-week" + "." + spans[0])) {
			final Vector vector = new Vector();
			vector.add(new IdItem(0, ResourceManager.getString("current")));
			addWhenItem(vector, timeFilterKey + "-b-week", 1, "previous");
			addWhenItem(vector, timeFilterKey + "-b-week", 2, "twoWeeksAgo");
			addWhenItem(vector, timeFilterKey + "-b-week", 3, "threeWeeksAgo");
			addWhenItem(vector, timeFilterKey + "-b-week", -1, "last");
			addWhenItem(vector, timeFilterKey + "-b-week", -2, "lastTwo");
			addWhenItem(vector, timeFilterKey + "-b-week", -3, "lastThree");
			whatItems.add(new IdItem(1, ResourceManager.getString("week")));
			whenItems.add(vector);
		}

		if (ServiceManager.instance().hasRight(type, timeFilterKey + "-filters." + timeFilterKey + "-c-month" + "." + spans[0])) {
			final Vector vector = new Vector();
			vector.add(new IdItem(0, ResourceManager.getString("current")));
			addWhenItem(vector, timeFilterKey + "-c-month", 1, "previous");
			addWhenItem(vector, timeFilterKey + "-c-month", 2, "twoMonthsAgo");
			addWhenItem(vector, timeFilterKey + "-c-month", -1, "last");
			addWhenItem(vector, timeFilterKey + "-c-month", -2, "lastTwo");
			whatItems.add(new IdItem(2, ResourceManager.getString("month")));
			whenItems.add(vector);
		}

		if (ServiceManager.instance().hasRight(type, timeFilterKey + "-filters." + timeFilterKey + "-d-quarter" + "." + spans[0])) {
			final Vector vector = new Vector();
			vector.add(new IdItem(0, ResourceManager.getString("current")));
			addWhenItem(vector, timeFilterKey + "-d-quarter", 1, "previous");
			addWhenItem(vector, timeFilterKey + "-d-quarter", 2, "twoTrimestersAgo");
			addWhenItem(vector, timeFilterKey + "-d-quarter", 3, "threeTrimestersAgo");
			addWhenItem(vector, timeFilterKey + "-d-quarter", -1, "last");
			addWhenItem(vector, timeFilterKey + "-d-quarter", -2, "lastTwo");
			addWhenItem(vector, timeFilterKey + "-d-quarter", -3, "lastThree");
			addWhenItem(vector, timeFilterKey + "-d-quarter", -4, "lastFour");
			whatItems.add(new IdItem(3, ResourceManager.getString("trimester")));
			whenItems.add(vector);
		}

	}

	public void setDefaultActionListener(final ActionListener listener) {
		startTs.addActionListener(listener);
		endTs.addActionListener(listener);
	}

	public void removeDefaultActionListener(final ActionListener listener) {
		startTs.removeActionListener(listener);
		endTs.removeActionListener(listener);
	}

	/**
	 * Loads the presents zone settings.
	 * 
	 * @return A link to a PresentsZoneSettings object.
	 */
	private static PresentsZoneSettings getSettings() {
		// Loads the settings on every call, passing a fresh default object to loadSettings.
		return (PresentsZoneSettings) ServiceManager.instance().loadSettings(PresentsZoneSettings.PRESENTS_ZONE_NAME, new PresentsZoneSettings());
	}

	public JCheckBox getIsShowAccessButton() {
		return isShowAccessButton;
	}

	public void setIsShowAccessButton(JCheckBox isShowAccessButton) {
		this.isShowAccessButton = isShowAccessButton;
	}
	
	/**
	 * Gives the lower bound of the manual range, or null when "now" is ticked or when the text
	 * does not parse; the parse case also shows an error dialog.
	 */
	public Date getPresencesStartDate() {

		try {

			if (isPresencesNowButton.isSelected()) {
					
				return null;
			}
			calendar.setTime(presencesStartTs.getDate());
			// Zeroing milliseconds makes the bound start at the first instant of the shown second.
			calendar.set(Calendar.MILLISECOND, 0);
			return calendar.getTime();
		} catch (ParseException e) {
			AxsDialogs.errorDialog(ResourceManager.getString("Dialog.error.invalidStartDate"));
			return null;
		}
	}

	

	public Date getPresencesEndDate() {
		

		try {

			if (isPresencesNowButton.isSelected()) {
				return null;
			}
			
			calendar.setTime(presencesEndTs.getDate());
			// Setting 999 milliseconds makes the end bound cover the whole last second shown in
			// the field, so the range includes it.
			calendar.set(Calendar.MILLISECOND, 999);
			return calendar.getTime();

		} catch (ParseException e) {
			AxsDialogs.errorDialog(ResourceManager.getString("Dialog.error.invalidEndDate"));
			return null;
		}
		
	}
	
	/**
	 * Either writes the given bounds straight into the date fields or, when period units exist and
	 * "now" is not ticked, builds the unit and entry combos and adds them below the rows laid out
	 * so far.
	 */
	public void writeDate(Date start, Date end) {

		// Writes into the fields when no unit is allowed or "now" is ticked; in that case the
		// combos are not created.
		if (!(whatItems.size() > 0) || (isPresencesNowButton.isSelected())) {
			presencesStartTs.setDate(start);
			presencesEndTs.setDate(end);
		
		} else {

			IdItemComboRenderer idItemComboRenderer = new IdItemComboRenderer();

			whatCombo = TinyPanelFactory.createCombo();
			whatCombo.setModel(new DefaultComboBoxModel(whatItems));
			whatCombo.setRenderer(idItemComboRenderer);		
			
			whenCombo = TinyPanelFactory.createCombo();
			// A new non-empty DefaultComboBoxModel selects its first element, so this index is 0
			// and the entry combo starts with the first unit's entries.
			int selectedIndex = whatCombo.getSelectedIndex();
			whenCombo.setModel(new DefaultComboBoxModel((Vector) whenItems.get(selectedIndex)));
			whenCombo.setRenderer(idItemComboRenderer);

			// The listeners are registered before the setSelectedIndex calls below, so any action
			// events those calls fire reach them.
			this.whatCombo.addActionListener(whatDateComboListener);
			this.whenCombo.addActionListener(whenDateComboListener);

			getConstraints().gridy++;
			getConstraints().gridx = 0;
			getConstraints().gridwidth = GridBagConstraints.REMAINDER;
			// These insets stay on the shared constraints for any component added after the
			// combos.
			getConstraints().insets.left = 5;
			getConstraints().insets.right = 5;
			add(whatCombo, getConstraints());
			getConstraints().gridy++;
			add(whenCombo, getConstraints());
			whatCombo.setSelectedIndex(0);
			whenCombo.setSelectedIndex(0);
		}
	}

	/**
	 * Same rule as addWhenItem, but the right is checked against presencesType rather than type.
	 */
	private void addPresencesWhenItem(final Vector vector, final String key, final int index, final String messageKey) {
		if (ServiceManager.instance().hasRight(presencesType, timeFilterKey + "-filters." + key + "." + spans[Math.abs(index)])) {
			vector.add(new IdItem(index, ResourceManager.getString(messageKey)));
		}
	}

	/**
	 * Builds the presences unit and entry lists in the same day, week, month, quarter order; each
	 * group is gated on presencesType, while its entries go through addWhenItem, which checks
	 * against type.
	 */
	private void initPresencesComboItems() {
		presencesWhatItems = new Vector();
		presencesWhenItems = new Vector();

		if (ServiceManager.instance().hasRight(presencesType, timeFilterKey + "-filters." + timeFilterKey + "-a-day" + "." + spans[0])) {
			final Vector vector = new Vector();
			vector.add(new IdItem(0, ResourceManager.getString("current")));
			addWhenItem(vector, timeFilterKey + "-a-day", 1, "previous");
			addWhenItem(vector, timeFilterKey + "-a-day", 2, "twoDaysAgo");
			addWhenItem(vector, timeFilterKey + "-a-day", 3, "threeDaysAgo");
			addWhenItem(vector, timeFilterKey + "-a-day", 4, "fourDaysAgo");
			addWhenItem(vector, timeFilterKey + "-a-day", 5, "fiveDaysAgo");
			addWhenItem(vector, timeFilterKey + "-a-day", 6, "sixDaysAgo");
			addWhenItem(vector, timeFilterKey + "-a-day", -1, "last");
			addWhenItem(vector, timeFilterKey + "-a-day", -2, "lastTwo");
			addWhenItem(vector, timeFilterKey + "-a-day", -3, "lastThree");
			addWhenItem(vector, timeFilterKey + "-a-day", -4, "lastFour");
			addWhenItem(vector, timeFilterKey + "-a-day", -5, "lastFive");
			addWhenItem(vector, timeFilterKey + "-a-day", -6, "lastSix");
			presencesWhatItems.add(new IdItem(0, ResourceManager.getString("day")));
			presencesWhenItems.add(vector);
		}

		if (ServiceManager.instance().hasRight(presencesType, timeFilterKey + "-filters." + timeFilterKey + "-b-week" + "." + spans[0])) {
			final Vector vector = new Vector();
			vector.add(new IdItem(0, ResourceManager.getString("current")));
			addWhenItem(vector, timeFilterKey + "-b-week", 1, "previous");
			addWhenItem(vector, timeFilterKey + "-b-week", 2, "twoWeeksAgo");
			addWhenItem(vector, timeFilterKey + "-b-week", 3, "threeWeeksAgo");
			addWhenItem(vector, timeFilterKey + "-b-week", -1, "last");
			addWhenItem(vector, timeFilterKey + "-b-week", -2, "lastTwo");
			addWhenItem(vector, timeFilterKey + "-b-week", -3, "lastThree");
			presencesWhatItems.add(new IdItem(1, ResourceManager.getString("week")));
			presencesWhenItems.add(vector);
		}

		if (ServiceManager.instance().hasRight(presencesType, timeFilterKey + "-filters." + timeFilterKey + "-c-month" + "." + spans[0])) {
			final Vector vector = new Vector();
			vector.add(new IdItem(0, ResourceManager.getString("current")));
			addWhenItem(vector, timeFilterKey + "-c-month", 1, "previous");
			addWhenItem(vector, timeFilterKey + "-c-month", 2, "twoMonthsAgo");
			addWhenItem(vector, timeFilterKey + "-c-month", -1, "last");
			addWhenItem(vector, timeFilterKey + "-c-month", -2, "lastTwo");
			presencesWhatItems.add(new IdItem(2, ResourceManager.getString("month")));
			presencesWhenItems.add(vector);
		}

		if (ServiceManager.instance().hasRight(presencesType, timeFilterKey + "-filters." + timeFilterKey + "-d-quarter" + "." + spans[0])) {
			final Vector vector = new Vector();
			vector.add(new IdItem(0, ResourceManager.getString("current")));
			addWhenItem(vector, timeFilterKey + "-d-quarter", 1, "previous");
			addWhenItem(vector, timeFilterKey + "-d-quarter", 2, "twoTrimestersAgo");
			addWhenItem(vector, timeFilterKey + "-d-quarter", 3, "threeTrimestersAgo");
			addWhenItem(vector, timeFilterKey + "-d-quarter", -1, "last");
			addWhenItem(vector, timeFilterKey + "-d-quarter", -2, "lastTwo");
			addWhenItem(vector, timeFilterKey + "-d-quarter", -3, "lastThree");
			addWhenItem(vector, timeFilterKey + "-d-quarter", -4, "lastFour");
			presencesWhatItems.add(new IdItem(3, ResourceManager.getString("trimester")));
			presencesWhenItems.add(vector);
		}

	}

	/**
	 * Attaches the listener to both presences date fields; removePresencesDefaultActionListener
	 * must receive the same instance to detach it.
	 */
	public void setPresencesDefaultActionListener(final ActionListener listener) {
		presencesStartTs.addActionListener(listener);
		presencesEndTs.addActionListener(listener);
	}

	public void removePresencesDefaultActionListener(final ActionListener listener) {
		presencesStartTs.removeActionListener(listener);
		presencesEndTs.removeActionListener(listener);
	}

	/**
	 * Package-private static accessors give other classes in this package read access to the
	 * panel's private fields and to getSettings.
	 */
	static JCheckBox access$000(PresencesOptionTinyPanel panel) {
		return panel.isPresencesNowButton;
	}

	static DateTextField access$100(PresencesOptionTinyPanel panel) {
		return panel.presencesStartTs;
	}

	static DateTextField access$200(PresencesOptionTinyPanel panel) {
		return panel.presencesEndTs;
	}

	static JTable access$300(PresencesOptionTinyPanel panel) {
		return panel.resultsT;
	}

	static PresentsZoneSettings access$400() {
		return getSettings();
	}

	static JCheckBox access$500(PresencesOptionTinyPanel panel) {
		return panel.isShowAccessButton;
	}

	static JCheckBox access$600(PresencesOptionTinyPanel panel) {
		return panel.isInconsistent;
	}

	static JComboBox access$900(PresencesOptionTinyPanel panel) {
		return panel.whatCombo;
	}

	static JComboBox access$1000(PresencesOptionTinyPanel panel) {
		return panel.whenCombo;
	}

	static Vector access$1100(PresencesOptionTinyPanel panel) {
		return panel.whenItems;
	}

	static DateTextField access$1200(PresencesOptionTinyPanel panel) {
		return panel.startTs;
	}

	static DateTextField access$1300(PresencesOptionTinyPanel panel) {
		return panel.endTs;
	}

	static Vector access$1400(PresencesOptionTinyPanel panel) {
		return panel.presencesWhenItems;
	}
	
}
