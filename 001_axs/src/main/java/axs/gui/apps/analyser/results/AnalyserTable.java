package axs.gui.apps.analyser.results;

public class AnalyserTable<T> {
}
