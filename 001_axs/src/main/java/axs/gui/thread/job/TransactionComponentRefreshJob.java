package axs.gui.thread.job;

public class TransactionComponentRefreshJob {
}
