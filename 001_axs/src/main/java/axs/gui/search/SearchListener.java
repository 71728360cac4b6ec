package axs.gui.search;

public class SearchListener {
}
