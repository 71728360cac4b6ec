/*
 * Describes the daily transaction table columns as parallel names, types and widths handed to
 * BeanTableDescriptor.
 */
package axs.gui.apps.analyser.results.transactions;

import axs.gui.apps.analyser.results.BeanTableDescriptor;
import java.util.Date;

/**
 * Columns of the daily transactions found by the analyser
 */
public class TransactionsDailyTableDescriptor extends BeanTableDescriptor {

	private static final String[] PROPERTIES = {"id", "transDay", "userSurname", "userFirstname", "userIdentifier", "firstEntry", "lastExit", "companyName"};
	/**
	 * transDay, firstEntry and lastExit are declared Date; the eight entries line up with
	 * PROPERTIES and WIDTHS by index.
	 */
	private static final Class[] CLASSES = {Integer.class, Date.class, String.class, String.class, String.class, Date.class, Date.class, String.class};
	private static final int[] WIDTHS = {-1, 100, 120, 120, 100, 130, 130, 120};

	public TransactionsDailyTableDescriptor() {
		super(PROPERTIES, CLASSES, WIDTHS);
	}
}
