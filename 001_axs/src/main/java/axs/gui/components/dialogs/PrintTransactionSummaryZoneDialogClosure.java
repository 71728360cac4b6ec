/*
 * A Guava Function that turns each TransactionDescriptor into a
 * PrintTransactionSummaryZoneRowDescriptor built from it. This gives one report row per
 * transaction when a collection of transactions is transformed.
 */
package axs.gui.components.dialogs;

import axs.wsm.descriptor.TransactionDescriptor;

import com.google.common.base.Function;

class PrintTransactionSummaryZoneDialogClosure implements Function<TransactionDescriptor, PrintTransactionSummaryZoneRowDescriptor>{

    final PrintTransactionSummaryZoneDialog dialog;
    
    PrintTransactionSummaryZoneDialogClosure(PrintTransactionSummaryZoneDialog dialog){
        this.dialog = dialog;
    }
    
    @Override
    public PrintTransactionSummaryZoneRowDescriptor apply(TransactionDescriptor tran) {
        return new PrintTransactionSummaryZoneRowDescriptor(tran);
    }

}
