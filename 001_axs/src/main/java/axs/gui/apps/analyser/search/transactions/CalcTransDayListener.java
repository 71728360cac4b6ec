/*
 * Handles the button that recalculates daily transactions: it finds the enclosing
 * TransactionsDailySearchPanel, takes the start date of one of its date panels and the end date of
 * the other, checks them, asks the operator to confirm and starts a CalcTransactionsDailyWorker
 * over that range.
 */
package axs.gui.apps.analyser.search.transactions;

import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.managers.ResourceManager;
import axs.gui.search.panel.tiny.AbstractDateTinyPanel;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;

import javax.swing.SwingUtilities;

/**
 * Calculates the daily transactions of the days of the date panel of the search panel holding the button
 */
class CalcTransDayListener implements ActionListener {

	CalcTransDayListener() {
	}

	public void actionPerformed(ActionEvent e) {
		if (!(e.getSource() instanceof Component)) {
			return;
		}
		// The listener holds no panel; it finds it from the event source, so one instance serves
		// any button inside such a panel, and a source outside one is ignored.
		TransactionsDailySearchPanel panel = (TransactionsDailySearchPanel) SwingUtilities.getAncestorOfClass(
				TransactionsDailySearchPanel.class, (Component) e.getSource());
		if (panel == null) {
			return;
		}
		AbstractDateTinyPanel startPanel = TransactionsDailySearchPanel.access$100(panel);
		AbstractDateTinyPanel endPanel = TransactionsDailySearchPanel.access$200(panel);
		Date from = startPanel.getStartDate();
		Date to = endPanel.getEndDate();
		// A missing date or a start after the end shows an error; equal dates pass.
		if (from == null || to == null || from.after(to)) {
			AxsDialogs.errorDialog(ResourceManager.getString("Dialog.error.invalidDates"));
			return;
		}
		// Only answer 0 from the yes/no dialog goes on.
		if (AxsDialogs.dialogYesNo(ResourceManager.getString("calculateTransactionsDaily.confirm")) != 0) {
			return;
		}
		new CalcTransactionsDailyWorker(from, to).start();
	}
}
