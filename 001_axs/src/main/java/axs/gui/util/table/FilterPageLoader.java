package axs.gui.util.table;

public class FilterPageLoader<T> {
}
