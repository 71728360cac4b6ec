package axs.gui.util.table;

public class ColumnDefinition<T> {
}
