package axs.gui.util.models;

public class ListlikeListModel<T> {
}
