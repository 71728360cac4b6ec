/*
 * Adds to the generic column values for transactions: reason codes and card formats show as names
 * instead of raw values. Both lookups go through caches, and every other value passes through
 * unchanged.
 */
package axs.gui.filters.results.transactions;

import axs.gui.apps.analyser.results.transactions.CardFormatCache;
import axs.gui.apps.analyser.results.transactions.ReasonCache;
import axs.gui.filters.results.FiltersTableDescriptor;
import axs.xatlas.criterion.Criteria;
import axs.xatlas.types.TransactionReasonCode;

/**
 * Columns of the transactions found by a criteria
 */
public class TransactionTableDescriptor extends FiltersTableDescriptor {

	private final CardFormatCache cardFormats;
	/**
	 * Each descriptor owns its own reason cache, created with it.
	 */
	private final ReasonCache reasons = new ReasonCache();

	public TransactionTableDescriptor(Criteria criteria, CardFormatCache cardFormats) {
		super(criteria);
		this.cardFormats = cardFormats;
	}

	public Object getValueAt(Object result, int column) {
		Object value = super.getValueAt(result, column);
		// A reason code is tested first, so it is shown as a name even in a column whose property
		// ends in "cardFormat".
		if (value instanceof TransactionReasonCode) {
			return reasons.getName(value);
		}
		// Only non-null values of columns whose property ends in "cardFormat" go through the card
		// format cache.
		if (value != null && getProperty(column).endsWith("cardFormat")) {
			return cardFormats.getName(value);
		}
		return value;
	}
}
