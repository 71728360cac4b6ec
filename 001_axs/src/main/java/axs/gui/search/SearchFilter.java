package axs.gui.search;

public class SearchFilter {
}
