/*
 * Describes the transaction results columns and, on reading a cell, turns the stored card format
 * and reason code into names through the two caches given to the constructor.
 */
package axs.gui.apps.analyser.results.transactions;

import axs.gui.apps.analyser.results.BeanTableDescriptor;

import java.util.Date;

/**
 * Columns of the transactions found by the analyser
 */
public class TransactionTableDescriptor extends BeanTableDescriptor {

	private static final String[] PROPERTIES = {"id", "eventTimestamp", "userSurname", "userFirstname", "userIdentifier", "cardCode", "cardFormat", "gate.name", "reader.name", "entry", "transactionPerformed", "reasonCode"};
	private static final Class[] CLASSES = {Integer.class, Date.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, Boolean.class, Boolean.class, String.class};
	/**
	 * cardFormat and reasonCode are declared String because getValueAt returns their names, not
	 * the stored values.
	 */
	private static final int[] WIDTHS = {-1, 130, 120, 120, 100, 100, 100, 120, 120, 60, 60, 120};

	private final CardFormatCache cardFormats;
	private final ReasonCache reasons;

	public TransactionTableDescriptor(CardFormatCache cardFormats, ReasonCache reasons) {
		super(PROPERTIES, CLASSES, WIDTHS);
		this.cardFormats = cardFormats;
		this.reasons = reasons;
	}

	/**
	 * Takes the raw value from the parent, then changes only the cardFormat and reasonCode
	 * columns; a null value stays null so the cell stays empty instead of showing the empty string
	 * the caches would give.
	 */
	public Object getValueAt(Object result, int column) {
		Object value = super.getValueAt(result, column);
		if ("cardFormat".equals(getProperty(column))) {
			return value == null ? null : cardFormats.getName(value);
		}
		if ("reasonCode".equals(getProperty(column))) {
			// For example a reason code 7 with no known name is shown as "7".
			return value == null ? null : reasons.getName(value);
		}
		return value;
	}
}
