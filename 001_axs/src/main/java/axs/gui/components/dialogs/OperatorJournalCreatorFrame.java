package axs.gui.components.dialogs;

public class OperatorJournalCreatorFrame {
}
