package axs.gui.util.models;

public class ListListModel {
}
