package axs.gui.components.table;

public class CardReaderTableModel {
}
