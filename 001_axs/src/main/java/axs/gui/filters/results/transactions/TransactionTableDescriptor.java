package axs.gui.filters.results.transactions;

public class TransactionTableDescriptor {
}
