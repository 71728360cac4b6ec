package axs.gui.filters.results.visit;

public class VisitTableDescriptor {
}
