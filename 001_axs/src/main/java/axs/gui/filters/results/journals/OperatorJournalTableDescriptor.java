package axs.gui.filters.results.journals;

public class OperatorJournalTableDescriptor {
}
