package axs.gui.workedHour;

public class TransactionCellRenderer {
}
