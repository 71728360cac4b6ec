package axs.gui.search;

public class SearchPanelAddListenerXam {
}
