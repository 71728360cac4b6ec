package axs.gui.search.panel;

public class SearchTypeComboListener {
}
