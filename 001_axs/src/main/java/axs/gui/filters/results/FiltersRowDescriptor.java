package axs.gui.filters.results;

public class FiltersRowDescriptor {
}
