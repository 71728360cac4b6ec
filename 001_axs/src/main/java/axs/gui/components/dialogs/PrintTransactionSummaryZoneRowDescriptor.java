package axs.gui.components.dialogs;

import axs.wsm.descriptor.TransactionDescriptor;

/**
 * Row of the zone transactions summary report: one transaction.
 */
public class PrintTransactionSummaryZoneRowDescriptor {

	private final TransactionDescriptor transaction;

	public PrintTransactionSummaryZoneRowDescriptor(TransactionDescriptor transaction) {
		this.transaction = transaction;
	}

	public TransactionDescriptor getTransaction() {
		return transaction;
	}

	/**
	 * A null transaction is accepted by the constructor but makes this throw NullPointerException.
	 */
	public int getId() {
		return transaction.getId();
	}
}
