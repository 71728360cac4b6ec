package axs.gui.search;

public class SearchPanelAddListener {
}
