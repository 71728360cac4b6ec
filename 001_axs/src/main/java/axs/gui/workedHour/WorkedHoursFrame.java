/*
 * Shows the hours a set of users spent in a month, with users on the left and days on the right. A
 * PopulateUserTableWorker started from the constructor fills the users table. calculate then
 * queries each user's transactions for the chosen month, pairs entries with exits and adds one row
 * of HoursBeanKey cells per user, writing the month total back into that user's row. Both tables
 * share a selection model, so row i on each side must be the same user. A double click opens that
 * day's transactions, and print fills the Jasper layout from the grid.
 */
package axs.gui.workedHour;

import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.managers.GuiManager;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.report.AxsJasperViewer;
import axs.gui.report.BeanPrinter;
import axs.gui.report.datasource.WorkedHoursFullCalendarDataSource;
import axs.gui.util.GuiLogger;
import axs.gui.util.MonitorUtils;
import axs.wsm.descriptor.BaseDescriptor;
import axs.wsm.descriptor.TransactionDescriptor;
import axs.xatlas.AbstractTransaction;
import axs.xatlas.criterion.Criteria;
import axs.xatlas.criterion.Query;
import axs.xatlas.criterion.Restrictions;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.InputStream;
import java.rmi.RemoteException;
import java.sql.Timestamp;
import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.SpinnerNumberModel;
import javax.swing.WindowConstants;
import javax.swing.table.DefaultTableModel;

import net.sf.jasperreports.engine.JasperFillManager;

/**
 * Window of the worked hours of a set of users in a month: one row for each user, one column for each day, each cell
 * holding the time the user spent in the worked hours zones that day.
 */
public class WorkedHoursFrame extends JFrame {

	private static final long serialVersionUID = 1L;

	public static final String REPORT_NAME = "WorkedHoursFullCalendar";

	/**
	 * Column order matters: calculate reads the identifier at index 1 and writes the month total
	 * at index 3, and showTransactions reads the name at index 0.
	 */
	private static final String[] USER_COLUMNS = {"WorkedHours.user", "WorkedHours.identifier", "WorkedHours.company",
			"WorkedHours.totalMonth", "WorkedHours.typology", "WorkedHours.site", "WorkedHours.orgValue", "WorkedHours.orgLabel"};

	/**
	 * Each day keeps at most this many pairs for display, and every cell's pair array has exactly
	 * this length.
	 */
	private static final int MAX_INTERVALS = 20;

	private final DefaultTableModel usersModel;

	private final JTable usersTable;

	private final DefaultTableModel daysModel;

	private final JTable daysTable;

	private final JComboBox month;

	private final JSpinner year;

	public WorkedHoursFrame(Collection<BaseDescriptor> users) {
		super(ResourceManager.getString("WorkedHours.title"));
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

		Object[] names = new Object[USER_COLUMNS.length];
		for (int i = 0; i < names.length; i++) {
			names[i] = ResourceManager.getString(USER_COLUMNS[i]);
		}
		usersModel = new DefaultTableModel(names, 0) {
			private static final long serialVersionUID = 1L;

			@Override
			public boolean isCellEditable(int row, int column) {
				return false;
			}
		};
		usersTable = new JTable(usersModel);
		daysModel = new DefaultTableModel() {
			private static final long serialVersionUID = 1L;

			@Override
			public boolean isCellEditable(int row, int column) {
				return false;
			}

			// Every column reports HoursBeanKey, so the table picks the ItemCellRenderer set as
			// the default renderer for that class.
			@Override
			public Class<?> getColumnClass(int column) {
				return HoursBeanKey.class;
			}
		};
		daysTable = new JTable(daysModel);
		daysTable.setDefaultRenderer(HoursBeanKey.class, new ItemCellRenderer());
		// Auto resize is off, so up to 31 day columns keep their width and scroll sideways.
		daysTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		// Sharing the users table's selection model selects the same row index on both sides. The
		// rows line up because calculate adds day rows in the order of the users' rows.
		daysTable.setSelectionModel(usersTable.getSelectionModel());
		daysTable.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				if (e.getClickCount() == 2) {
					showTransactions(daysTable.rowAtPoint(e.getPoint()), daysTable.columnAtPoint(e.getPoint()));
				}
			}
		});

		Calendar now = Calendar.getInstance();
		month = new JComboBox(new DateFormatSymbols().getMonths());
		// getMonths gives 13 names, the last one empty in the Gregorian calendar; removing it
		// leaves indexes 0 to 11, matching Calendar.MONTH.
		month.removeItemAt(12);
		month.setSelectedIndex(now.get(Calendar.MONTH));
		year = new JSpinner(new SpinnerNumberModel(now.get(Calendar.YEAR), 1990, 2100, 1));
		// The # pattern shows the year without a grouping separator, so 2024 does not read as
		// 2,024.
		year.setEditor(new JSpinner.NumberEditor(year, "#"));
		JButton calculate = new JButton(ResourceManager.getString("search"));
		calculate.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				calculate();
			}
		});
		JButton print = new JButton(ResourceManager.getString("print"));
		print.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				print();
			}
		});
		JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT));
		top.add(month);
		top.add(year);
		top.add(calculate);
		top.add(print);

		JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JScrollPane(usersTable), new JScrollPane(daysTable));
		split.setDividerLocation(450);
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(top, BorderLayout.NORTH);
		getContentPane().add(split, BorderLayout.CENTER);
		getContentPane().add(new TotalHourTinyPanel(), BorderLayout.SOUTH);
		setSize(1000, 500);

		PopulateUserTableWorker worker = new PopulateUserTableWorker();
		// The worker's fields are set before start, so it has the users and the model when it
		// runs.
		worker.userDescriptor = users;
		worker.model = usersModel;
		worker.start();
	}

	private Calendar monthStart() {
		Calendar cal = Calendar.getInstance();
		// clear drops the current time, so the result is midnight of the first of the month in the
		// default time zone.
		cal.clear();
		cal.set(((Number) year.getValue()).intValue(), month.getSelectedIndex(), 1);
		return cal;
	}

	/**
	 * Computes the worked hours of each user in each day of the selected month.
	 */
	private void calculate() {
		Calendar start = monthStart();
		// For February 2024, days is 29 and end is midnight of 1 March, the exclusive end of the
		// range.
		int days = start.getActualMaximum(Calendar.DAY_OF_MONTH);
		Calendar end = (Calendar) start.clone();
		end.add(Calendar.MONTH, 1);
		String[] columns = new String[days];
		for (int d = 0; d < days; d++) {
			columns[d] = String.valueOf(d + 1);
		}
		// Replaces the columns with 1 to days and drops every old row before the users are walked.
		daysModel.setDataVector(new Object[0][0], columns);
		GuiManager.setWaitCursor();
		try {
			// A RemoteException stops the loop, keeping the rows added so far; the finally block
			// still restores the cursor.
			for (int row = 0; row < usersModel.getRowCount(); row++) {
				String identifier = (String) usersModel.getValueAt(row, 1);
				HoursBeanKey[] hours = hoursOf(identifier, start, end, days);
				// The month total parses the formatted day texts back: 07:30 and 01:45 give 450 +
				// 105 = 555 minutes, written as 09:15.
				long total = 0;
				for (HoursBeanKey h : hours) {
					total += toMinutes(h.getTotalTime());
				}
				usersModel.setValueAt(formatMinutes(total), row, 3);
				daysModel.addRow(hours);
			}
		} catch (RemoteException e) {
			GuiLogger.printEx(e);
			AxsDialogs.errorDialog(ResourceManager.getString("Dialog.error"), e);
		} finally {
			GuiManager.setDefaultCursor();
		}
	}

	private HoursBeanKey[] hoursOf(String identifier, Calendar start, Calendar end, int days) throws RemoteException {
		// Asks for the user's transactions from the start of the month up to, but not including,
		// the start of the next, oldest first.
		Criteria criteria = Query.criteriaFor(AbstractTransaction.class);
		criteria.add(Restrictions.eq("userIdentifier", identifier));
		criteria.add(Restrictions.ge("eventTimestamp", new Timestamp(start.getTimeInMillis())));
		criteria.add(Restrictions.lt("eventTimestamp", new Timestamp(end.getTimeInMillis())));
		criteria.addOrder(Query.asc("eventTimestamp"));
		List rows = ServiceManager.instance().query(criteria);

		// Pairs each entry with the exit after it. An entry after an unclosed entry closes the
		// earlier one with no exit. An exit with no open entry gets a null entry, and an entry
		// left open at the end is kept. For example, E 08:00, E 09:00, X 17:00 gives 08:00 to none
		// and 09:00 to 17:00.
		List<Date[]> presences = new ArrayList<Date[]>();
		Date pending = null;
		if (rows != null) {
			for (Iterator i = rows.iterator(); i.hasNext();) {
				TransactionDescriptor transaction = (TransactionDescriptor) i.next();
				if (transaction.isEntry()) {
					if (pending != null) {
						presences.add(new Date[] {pending, null});
					}
					pending = transaction.getEventTimestamp();
				} else {
					presences.add(new Date[] {pending, transaction.getEventTimestamp()});
					pending = null;
				}
			}
		}
		if (pending != null) {
			presences.add(new Date[] {pending, null});
		}

		List<List<HoursBeanKey.Interval>> intervals = new ArrayList<List<HoursBeanKey.Interval>>();
		long[] minutes = new long[days];
		boolean[] inconsistent = new boolean[days];
		for (int d = 0; d < days; d++) {
			intervals.add(new ArrayList<HoursBeanKey.Interval>());
		}
		SimpleDateFormat format = new SimpleDateFormat("dd HH:mm");
		for (Date[] presence : presences) {
			Date enter = presence[0];
			Date exit = presence[1];
			// A pair belongs to the day of its entry, or of its exit when there is no entry; pairs
			// whose time falls outside the month are skipped.
			Date reference = enter != null ? enter : exit;
			if (reference == null || reference.getTime() < start.getTimeInMillis() || reference.getTime() >= end.getTimeInMillis()) {
				continue;
			}
			Calendar day = Calendar.getInstance();
			day.setTime(reference);
			int d = day.get(Calendar.DAY_OF_MONTH) - 1;
			// A pair missing either side marks the day inconsistent and adds no minutes. A full
			// pair adds whole minutes, rounded down, so 08:00:30 to 17:00:00 gives 539.
			if (enter == null || exit == null) {
				inconsistent[d] = true;
			} else {
				minutes[d] += (exit.getTime() - enter.getTime()) / 60000L;
			}
			// Pairs past the cap still count in the minutes but are not listed.
			if (intervals.get(d).size() < MAX_INTERVALS) {
				intervals.get(d).add(new HoursBeanKey.Interval(
						enter == null ? "-- --:--" : format.format(enter), exit == null ? "-- --:--" : format.format(exit)));
			}
		}
		HoursBeanKey[] hours = new HoursBeanKey[days];
		for (int d = 0; d < days; d++) {
			// toArray fills the fixed-length array from its start and leaves the rest null.
			HoursBeanKey.Interval[] array = new HoursBeanKey.Interval[MAX_INTERVALS];
			intervals.get(d).toArray(array);
			Calendar date = (Calendar) start.clone();
			date.set(Calendar.DAY_OF_MONTH, d + 1);
			Color color = inconsistent[d] ? ItemCellRenderer.anomal : ItemCellRenderer.regular;
			// A day with no minutes and no anomaly shows empty text. An inconsistent day shows its
			// total on red, 00:00 when nothing paired.
			hours[d] = new HoursBeanKey(minutes[d] == 0 && !inconsistent[d] ? "" : formatMinutes(minutes[d]), color, array, date.getTime(), d);
		}
		return hours;
	}

	/**
	 * Text without a colon, the empty cells included, counts as zero; 09:15 gives 555.
	 */
	private static long toMinutes(String time) {
		if (time == null || time.indexOf(':') < 0) {
			return 0;
		}
		String[] parts = time.split(":");
		return Long.parseLong(parts[0].trim()) * 60 + Long.parseLong(parts[1].trim());
	}

	/**
	 * 555 gives 09:15; hours are not capped, so 6000 minutes give 100:00.
	 */
	private static String formatMinutes(long minutes) {
		return String.format("%02d:%02d", minutes / 60, minutes % 60);
	}

	private void showTransactions(int row, int column) {
		// A click outside any cell, or on a row beyond the model, does nothing.
		if (row < 0 || column < 0 || row >= daysModel.getRowCount()) {
			return;
		}
		HoursBeanKey key = (HoursBeanKey) daysModel.getValueAt(row, column);
		// The cell's date is midnight of its day, so the viewer gets the range from that midnight
		// to one millisecond before the next.
		Calendar dayStart = Calendar.getInstance();
		dayStart.setTime(key.getDate());
		Calendar dayEnd = (Calendar) dayStart.clone();
		dayEnd.add(Calendar.DATE, 1);
		new TransactionFrameViewer().build((String) usersModel.getValueAt(row, 1), (String) usersModel.getValueAt(row, 0),
				dayStart.getTimeInMillis(), dayEnd.getTimeInMillis() - 1, null);
	}

	/**
	 * Prints the calendar with the layout <code>/WorkedHoursFullCalendar.jasper</code>.
	 */
	private void print() {
		// Without a calculated grid there is nothing to print.
		if (daysModel.getRowCount() == 0) {
			AxsDialogs.infoDialog(ResourceManager.getString("Dialog.info.noResults"));
			return;
		}
		// The layout is looked up at the classpath root, named from REPORT_NAME and BeanPrinter's
		// Jasper extension.
		InputStream layout = WorkedHoursFrame.class.getResourceAsStream("/" + REPORT_NAME + BeanPrinter.JASPER_EXT);
		if (layout == null) {
			AxsDialogs.errorDialog(ResourceManager.getString("Dialog.error.reportPrint", new Object[] {REPORT_NAME}));
			return;
		}
		// Copies the grid into one array of cells per user row for the data source.
		Object[] rows = new Object[daysModel.getRowCount()];
		for (int r = 0; r < rows.length; r++) {
			Object[] cols = new Object[daysModel.getColumnCount()];
			for (int c = 0; c < cols.length; c++) {
				cols[c] = daysModel.getValueAt(r, c);
			}
			rows[r] = cols;
		}
		Map<String, Object> params = new HashMap<String, Object>();
		SimpleDateFormat format = new SimpleDateFormat(ResourceManager.getString("DateFormat.shortDate"));
		// dateFrom passes the first of the selected month in the short date format.
		params.put("dateFrom", format.format(monthStart().getTime()));
		try {
			AxsJasperViewer viewer = new AxsJasperViewer(JasperFillManager.fillReport(layout, params,
					new WorkedHoursFullCalendarDataSource(rows, params, usersTable, daysTable)), getTitle());
			MonitorUtils.placeComponentRelativeToFather(viewer);
			viewer.setVisible(true);
		} catch (Exception e) {
			GuiLogger.printEx(e);
			AxsDialogs.errorDialog(ResourceManager.getString("Dialog.error.reportPrint", new Object[] {e}), e);
		}
	}
}
