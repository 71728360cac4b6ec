package axs.gui.filters.wizard;

public class FiltersWizard {
}
