package axs.gui.search;

public interface ResultsCounter {
}
