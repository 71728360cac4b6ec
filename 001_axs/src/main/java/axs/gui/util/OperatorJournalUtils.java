package axs.gui.util;

public class OperatorJournalUtils {
}
