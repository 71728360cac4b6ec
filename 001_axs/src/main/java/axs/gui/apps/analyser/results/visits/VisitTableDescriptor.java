package axs.gui.apps.analyser.results.visits;

public class VisitTableDescriptor {
}
