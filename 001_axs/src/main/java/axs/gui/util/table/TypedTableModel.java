package axs.gui.util.table;

public class TypedTableModel<T> {
}
