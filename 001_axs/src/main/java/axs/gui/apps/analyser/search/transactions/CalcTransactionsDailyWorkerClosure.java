package axs.gui.apps.analyser.search.transactions;

public class CalcTransactionsDailyWorkerClosure {
}
