package axs.gui.search;

public class SearchPanelSaveListener {
}
