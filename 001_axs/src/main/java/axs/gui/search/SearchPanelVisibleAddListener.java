package axs.gui.search;

public class SearchPanelVisibleAddListener {
}
