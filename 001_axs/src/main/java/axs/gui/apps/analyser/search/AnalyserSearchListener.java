package axs.gui.apps.analyser.search;

public class AnalyserSearchListener {
}
