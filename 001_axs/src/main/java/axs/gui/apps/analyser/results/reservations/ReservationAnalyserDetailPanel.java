package axs.gui.apps.analyser.results.reservations;

public class ReservationAnalyserDetailPanel {
}
