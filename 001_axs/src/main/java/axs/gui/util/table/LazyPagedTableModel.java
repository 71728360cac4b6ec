package axs.gui.util.table;

public class LazyPagedTableModel<T> {
}
