package axs.gui.apps.analyser.results.logs;

public class LogEventAnalyserDetailPanel {
}
