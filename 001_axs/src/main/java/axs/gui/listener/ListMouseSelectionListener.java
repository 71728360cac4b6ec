package axs.gui.listener;

public class ListMouseSelectionListener {
}
