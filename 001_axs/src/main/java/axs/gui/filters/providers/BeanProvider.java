package axs.gui.filters.providers;

public class BeanProvider {
}
