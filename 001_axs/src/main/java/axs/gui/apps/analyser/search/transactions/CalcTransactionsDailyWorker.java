/*
 * Runs the daily transaction calculation for each calendar day from a start date to an end date,
 * both included, while showing a progress dialog. doWork sends one TransactionsDailyBuilderCommand
 * per day through the ServiceManager and stops early on a false result or on cancellation. Before
 * each command the current day is posted to the Swing event queue through
 * CalcTransactionsDailyWorkerClosure, which reads startDate, bar and progressLabel through the
 * static accessors. build sizes the progress bar to the number of days, and allRight or
 * exceptionOccurred reports the outcome.
 */
package axs.gui.apps.analyser.search.transactions;

import axs.client.TransactionsDailyBuilderCommand;
import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.thread.AxsWorker;
import axs.gui.util.GuiUtils;
import axs.gui.util.time.CalendarUtils;
import axs.util.StringUtils;
import axs.util.time.YearMonthDay;
import axs.wsm.data.DataException;

import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

public class CalcTransactionsDailyWorker extends AxsWorker {

    private final YearMonthDay startDate;
    private final YearMonthDay endDate;
    private JProgressBar bar;
    private final JLabel progressLabel = new JLabel();

    public CalcTransactionsDailyWorker(final Date fromDate, final Date toDate) {
        // Both dates are reduced to year, month and day using the shared CalendarUtils calendar.
        startDate = YearMonthDay.fromInstant(fromDate, CalendarUtils.instance().getCalendar());
        endDate = YearMonthDay.fromInstant(toDate, CalendarUtils.instance().getCalendar());
    }

    protected Object doWork() throws Throwable {
        // One calendar is reused by nextDay for every step of the loop.
        GregorianCalendar gc = new GregorianCalendar();
        YearMonthDay currentDay = startDate;
        // Starts as TRUE, so a start date after the end date runs no command and still reports
        // success.
        Boolean success = Boolean.TRUE;
        // Example: a range from 1 to 3 March runs three commands unless one returns false or the
        // worker is canceled; a false result ends the loop and becomes the returned value.
        while (!currentDay.after(endDate) && success && !isCanceled()) {
            setPanelProgress(currentDay);
            TransactionsDailyBuilderCommand command = new TransactionsDailyBuilderCommand(currentDay);
            success = (Boolean) ServiceManager.instance().beanCommand(command).getResult();
            currentDay = currentDay.nextDay(gc);
        }

        return success;
    }

    private void setPanelProgress(final YearMonthDay currentDay) {
        // invokeLater runs the closure later on the Swing event thread instead of inside the
        // worker loop.
        SwingUtilities.invokeLater(new CalcTransactionsDailyWorkerClosure(this, currentDay));
    }

    protected JDialog build() {
        bar = new JProgressBar();
        bar.setStringPainted(true);
        bar.setMinimum(0);
        // The maximum counts the end day too: for 1 to 3 March, daysUntil gives 2 and the maximum
        // is 3, one step per command.
        bar.setMaximum(startDate.daysUntil(endDate) + 1);
        bar.setString("");

        // The label and bar together form the dialog message, and the only option button shows
        // getProgressButtonText.
        final JDialog dialog = new JOptionPane(new Object[] { progressLabel, bar }, JOptionPane.INFORMATION_MESSAGE,
                JOptionPane.YES_NO_OPTION, null, new Object[] { getProgressButtonText() }).createDialog(getParent(),
                getTitle());

        // The window's close control does nothing, so the dialog cannot be dismissed that way
        // while work runs.
        dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        dialog.setLocationRelativeTo(null);

        return dialog;
    }

    @Override
    protected void allRight() {
        if (isCanceled()) return;

        // getValue holds the Boolean returned by doWork.
        if ((Boolean) getValue()) {
            AxsDialogs.infoDialog(ResourceManager.getString("Dialog.info.operationSuccess"));
        }
        else {
            AxsDialogs.errorDialog(ResourceManager.getString("Dialog.error.operationFailed"));
        }

    }

    @Override
    protected void exceptionOccurred(Throwable t) {
        String transactionDailyError = "";
        String message = null;

        // A DataException extracted from the throwable supplies the preferred message; otherwise
        // the throwable's own message is used, or its toString when that message is empty.
        DataException dataEx = GuiUtils.extractDataException(t);
        if (dataEx != null) {
            message = GuiUtils.getExceptionMessage(dataEx);
        }
        else {
            if (StringUtils.isEmptyString(t.getMessage())) {
                message = t.toString();
            }
            else {
                message = t.getMessage();
            }
        }

        transactionDailyError = ResourceManager.getString("Dialog.error.operationFailed", new Object[] { message });
        AxsDialogs.errorDialog(transactionDailyError, t);
    }

    @Override
    public void cancel() {
        super.cancel();
    }

    // accessors used by CalcTransactionsDailyWorkerClosure
    static YearMonthDay access$000(CalcTransactionsDailyWorker worker) {
        return worker.startDate;
    }

    static JProgressBar access$100(CalcTransactionsDailyWorker worker) {
        return worker.bar;
    }

    static JLabel access$200(CalcTransactionsDailyWorker worker) {
        return worker.progressLabel;
    }

}
