package axs.gui.filters.results.reservation;

public class ReservationTableDescriptor {
}
