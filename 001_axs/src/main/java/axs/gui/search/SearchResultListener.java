package axs.gui.search;

public class SearchResultListener {
}
