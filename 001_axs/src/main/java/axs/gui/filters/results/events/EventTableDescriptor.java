package axs.gui.filters.results.events;

public class EventTableDescriptor {
}
