package axs.gui.managers;

public class OperatorJournalManager {
}
