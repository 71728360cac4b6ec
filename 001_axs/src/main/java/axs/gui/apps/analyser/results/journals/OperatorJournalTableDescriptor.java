package axs.gui.apps.analyser.results.journals;

public class OperatorJournalTableDescriptor {
}
