/*
 * Runnable that carries the day being calculated to the worker's display, built with the worker
 * and that day.
 */
package axs.gui.apps.analyser.search.transactions;

import axs.gui.managers.ResourceManager;
import axs.util.time.YearMonthDay;

/**
 * Shows the day that the worker is calculating
 */
class CalcTransactionsDailyWorkerClosure implements Runnable {

	private final CalcTransactionsDailyWorker worker;
	private final YearMonthDay currentDay;

	CalcTransactionsDailyWorkerClosure(CalcTransactionsDailyWorker worker, YearMonthDay currentDay) {
		this.worker = worker;
		this.currentDay = currentDay;
	}

	public void run() {
		// The first component may be null and is then skipped; the value set is what daysUntil
		// returns between the worker's reference day and this day, with the day as text. The
		// localized message naming the day is set regardless.
		if (CalcTransactionsDailyWorker.access$100(worker) != null) {
			CalcTransactionsDailyWorker.access$100(worker).setValue(CalcTransactionsDailyWorker.access$000(worker).daysUntil(currentDay));
			CalcTransactionsDailyWorker.access$100(worker).setString(currentDay.toString());
		}
		CalcTransactionsDailyWorker.access$200(worker).setText(ResourceManager.getString("calculateTransactionsDaily.progress", new Object[] { currentDay.toString() }));
	}
}
