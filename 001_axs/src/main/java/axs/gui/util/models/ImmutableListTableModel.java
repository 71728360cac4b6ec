package axs.gui.util.models;

public class ImmutableListTableModel<T> {
}
