package axs.gui.filters.results;

public class FiltersDataSource {
}
