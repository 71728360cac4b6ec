package axs.gui.search;

public class ResultsRetrieverClosure {
}
