package axs.gui.apps.analyser.results.events;

public class EventAnalyserDetailPanel {
}
