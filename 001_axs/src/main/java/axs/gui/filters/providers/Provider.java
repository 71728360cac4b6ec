package axs.gui.filters.providers;

public interface Provider {
}
