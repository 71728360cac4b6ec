/*
 * Describes the columns of the reservation results table as three parallel arrays handed to
 * BeanTableDescriptor: property names, column value types and widths.
 */
package axs.gui.apps.analyser.results.reservations;

import axs.gui.apps.analyser.results.BeanTableDescriptor;
import java.util.Date;

/**
 * Columns of the reservations found by the analyser
 */
public class ReservationTableDescriptor extends BeanTableDescriptor {

	/**
	 * The arrays match by index, seven entries each, so a new column needs one entry at the same
	 * position in all three.
	 */
	private static final String[] PROPERTIES = {"id", "reservationStart", "reservationEnd", "visitorSurname", "visitorName", "hostName", "description"};
	private static final Class[] CLASSES = {Integer.class, Date.class, Date.class, String.class, String.class, String.class, String.class};
	private static final int[] WIDTHS = {-1, 130, 130, 120, 120, 120, 200};

	public ReservationTableDescriptor() {
		super(PROPERTIES, CLASSES, WIDTHS);
	}
}
