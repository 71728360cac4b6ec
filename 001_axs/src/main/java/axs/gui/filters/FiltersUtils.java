package axs.gui.filters;

public class FiltersUtils {
}
