/*
 * Lists the reservation properties shown in the detail panel and the title key, and passes both to
 * DefaultAnalyserDetailPanel in the array's order.
 */
package axs.gui.apps.analyser.results.reservations;

import axs.gui.apps.analyser.results.DefaultAnalyserDetailPanel;

/**
 * Details of the selected reservation
 */
public class ReservationAnalyserDetailPanel extends DefaultAnalyserDetailPanel {

	private static final long serialVersionUID = 1L;

	/**
	 * Names are bean properties of the selected reservation result, read in this order.
	 */
	private static final String[] PROPERTIES = {
		"reservationStart",
		"reservationEnd",
		"visitorSurname",
		"visitorName",
		"hostName",
		"description"
	};

	public ReservationAnalyserDetailPanel() {
		super("ReservationAnalyserDetailPanel.title", PROPERTIES);
	}
}
