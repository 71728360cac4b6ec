package axs.gui.search.panel;

public interface ISearchPanel {
}
