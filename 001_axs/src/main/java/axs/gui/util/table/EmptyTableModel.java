package axs.gui.util.table;

public class EmptyTableModel<T> {
}
