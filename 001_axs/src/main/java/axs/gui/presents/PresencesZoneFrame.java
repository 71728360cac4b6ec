package axs.gui.presents;

import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.components.table.SortableTable;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.search.panel.tiny.PresencesOptionTinyPanel;
import axs.gui.util.GuiLogger;
import axs.gui.util.LocaleUtils;
import axs.gui.util.PresentsZoneSettings;
import axs.gui.util.renderer.DateTableCellRenderer;
import axs.wsm.data.query.PresencesZoneFilter;
import axs.wsm.descriptor.PresencesZoneDescriptor;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.print.PrinterException;
import java.rmi.RemoteException;
import java.text.MessageFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.WindowConstants;

/**
 * Window showing where a set of users is present: the zones they are in, with their first entry and their exit.
 */
public class PresencesZoneFrame extends JFrame {

	private static final long serialVersionUID = 1L;

	/**
	 * Descriptor type of the presences; used both for the read and for the option panel.
	 */
	private static final short PRESENCES_TYPE = 127;

	private final short[] userTypes;

	private final int[] userIds;

	private final PresencesZoneTableModel tableModel;

	private final JTable resultsTable;

	private final PresencesOptionTinyPanel optionPanel;

	public PresencesZoneFrame(short[] userTypes, int[] userIds, JFrame parent) {
		super(ResourceManager.getString("PresentsZone.title"));
		// Copies the arrays so later changes by the caller don't alter the search; null means no
		// users.
		this.userTypes = userTypes == null ? new short[0] : userTypes.clone();
		this.userIds = userIds == null ? new int[0] : userIds.clone();
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		if (parent != null) {
			setIconImages(parent.getIconImages());
		}

		tableModel = new PresencesZoneTableModel();
		resultsTable = new SortableTable(tableModel);
		// Date columns are shown in the format given by LocaleUtils.getInstance(6).
		resultsTable.setDefaultRenderer(Date.class, new DateTableCellRenderer(LocaleUtils.getInstance(6)));

		JPanel context = new JPanel(new BorderLayout());
		optionPanel = new PresencesOptionTinyPanel(PRESENCES_TYPE, resultsTable, context, false, this, null, null);

		JButton searchButton = new JButton(ResourceManager.getString("search"));
		searchButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				search(false);
			}
		});
		JButton printButton = new JButton(ResourceManager.getString("print"));
		printButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				print();
			}
		});
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT));
		buttons.add(searchButton);
		buttons.add(printButton);

		JPanel left = new JPanel(new BorderLayout());
		left.add(buttons, BorderLayout.NORTH);
		left.add(optionPanel, BorderLayout.CENTER);
		// Width comes from the options' layout and height from the panel itself, so the column is
		// no wider than the options need.
		left.setPreferredSize(new Dimension(optionPanel.getLayout().preferredLayoutSize(optionPanel).width, left.getPreferredSize().height));
		context.add(left, BorderLayout.NORTH);

		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(context, BorderLayout.WEST);
		JScrollPane pane = new JScrollPane(resultsTable);
		pane.setPreferredSize(new Dimension(800, 400));
		getContentPane().add(pane, BorderLayout.CENTER);
		// Stops the monitor timer once the window is disposed, so it no longer refreshes a closed
		// frame.
		addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosed(WindowEvent e) {
				stopMonitor();
			}
		});
		pack();
		// Runs after pack so the first results are loaded as soon as the frame is built.
		search(false);
	}

	public static PresentsZoneSettings getSettings() {
		return (PresentsZoneSettings) ServiceManager.instance().loadSettings(PresentsZoneSettings.PRESENTS_ZONE_NAME, new PresentsZoneSettings());
	}

	/**
	 * @param userIds the ids (<code>Integer</code>s) of the users counted by a zone counter
	 * @return a filter of the presences of those users
	 */
	public static PresencesZoneFilter createFilterForWsmZoneCounterPrint(List userIds) {
		PresencesZoneFilter filter = new PresencesZoneFilter();
		int[] ids = new int[userIds == null ? 0 : userIds.size()];
		for (int i = 0; i < ids.length; i++) {
			ids[i] = ((Number) userIds.get(i)).intValue();
		}
		filter.setUserId(ids);
		// The company and site scopes follow the operator's rights, checked at each call.
		filter.setAllCompanies(ServiceManager.instance().hasRight((short) 18, "printPresences.presencesAllCompanies"));
		filter.setAllSites(ServiceManager.instance().hasRight((short) 18, "printPresences.presencesAllSites"));
		return filter;
	}

	/**
	 * Reads the presences of the users: the ones of now, or the stays within the period of the options, of the minimum permanence at least.
	 *
	 * @param automatic whether the search was started by the monitor, which shows no error dialog
	 */
	public void search(boolean automatic) {
		PresencesZoneFilter filter = new PresencesZoneFilter();
		filter.setUserId(userIds);
		// Rights are read again at each search, so a change takes effect on the next search
		// without reopening the window.
		filter.setAllCompanies(ServiceManager.instance().hasRight((short) 18, "printPresences.presencesAllCompanies"));
		filter.setAllSites(ServiceManager.instance().hasRight((short) 18, "printPresences.presencesAllSites"));
		Date start = optionPanel.getPresencesStartDate();
		Date end = optionPanel.getPresencesEndDate();
		int minMinutes = optionPanel.getMinMinutes();
		Collection descriptors;
		long now;
		try {
			// With no users nothing is read and the table is only cleared. Time is taken from the
			// server so permanence is measured on the server clock.
			descriptors = userIds.length == 0 ? null : ServiceManager.instance().readDescriptor(PRESENCES_TYPE, filter);
			now = ServiceManager.instance().currentTimeMillis();
		} catch (RemoteException e) {
			GuiLogger.printEx(e);
			if (!automatic) {
				AxsDialogs.errorDialog(ResourceManager.getString("Dialog.error"), e);
			}
			// The table is left as it was, since rows are cleared only after a successful read.
			return;
		}
		tableModel.setRowCount(0);
		if (descriptors == null) {
			return;
		}
		for (Iterator i = descriptors.iterator(); i.hasNext();) {
			PresencesZoneDescriptor descriptor = (PresencesZoneDescriptor) i.next();
			// Rows outside the period or shorter than the minimum permanence are left out.
			if (!inPeriod(descriptor, start, end) || minutesPresent(descriptor, now) < minMinutes) {
				continue;
			}
			PresencesZoneRowDescriptor row = new PresencesZoneRowDescriptor(descriptor, PresencesZoneRowDescriptor.parentClass.PRESENCES_ZONE_FRAME);
			Object[] values = new Object[row.getColumnCount()];
			for (int c = 0; c < values.length; c++) {
				values[c] = row.getValueAt(c);
			}
			tableModel.addRow(values);
		}
		GuiLogger.debug(PresencesZoneFrame.class, "presences found " + tableModel.getRowCount());
	}

	/**
	 * With no dates only open stays, those with no exit, match. Otherwise a stay matches if it
	 * overlaps the period; a missing date or time leaves that side open. Example: start 10:00, a
	 * stay from 8:00 to 9:30 is dropped, one from 9:00 to 10:15 is kept.
	 */
	private static boolean inPeriod(PresencesZoneDescriptor descriptor, Date start, Date end) {
		if (start == null && end == null) {
			return descriptor.getExitTime() == null;
		}
		if (end != null && descriptor.getEnterTime() != null && descriptor.getEnterTime().after(end)) {
			return false;
		}
		if (start != null && descriptor.getExitTime() != null && descriptor.getExitTime().before(start)) {
			return false;
		}
		return true;
	}

	/**
	 * Whole minutes, rounded down; an open stay runs until now. Example: enter 10:00:00, exit
	 * 11:29:59 gives 89. Without an enter time it counts as 0, so it is dropped when the minimum
	 * is above 0.
	 */
	private static long minutesPresent(PresencesZoneDescriptor descriptor, long now) {
		if (descriptor.getEnterTime() == null) {
			return 0;
		}
		long until = descriptor.getExitTime() == null ? now : descriptor.getExitTime().getTime();
		return (until - descriptor.getEnterTime().getTime()) / 60000;
	}

	private void print() {
		try {
			// The title is quoted, with its quotes doubled, so apostrophes and braces print as
			// text instead of being read as MessageFormat syntax. The footer prints the page
			// number.
			resultsTable.print(JTable.PrintMode.FIT_WIDTH,
					new MessageFormat("'" + getTitle().replace("'", "''") + "'"), new MessageFormat("{0}"));
		} catch (PrinterException e) {
			GuiLogger.printEx(e);
			AxsDialogs.errorDialog(ResourceManager.getString("Dialog.error.reportPrint", new Object[] {e}), e);
		}
	}

	private void stopMonitor() {
		// The monitor panel or its timer may not exist, so both are checked before cancelling.
		if (optionPanel.presencesZoneMonitorTinyPanel != null && optionPanel.presencesZoneMonitorTinyPanel.getTimer() != null) {
			optionPanel.presencesZoneMonitorTinyPanel.getTimer().cancel();
		}
	}
}
