package axs.gui.filters.results.logs;

public class LogEventTableDescriptor {
}
