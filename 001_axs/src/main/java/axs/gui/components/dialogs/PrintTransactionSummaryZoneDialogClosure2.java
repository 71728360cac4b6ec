/*
 * A Guava Function that wraps an iterator of summary rows in a JRBeanIteratorDataSource. The
 * resulting report data source reads each row once, in the iterator's order, straight from the
 * iterator.
 */
package axs.gui.components.dialogs;

import com.google.common.base.Function;

import java.util.Iterator;

import net.sf.jasperreports.engine.JRDataSource;

class PrintTransactionSummaryZoneDialogClosure2 implements Function<Iterator<? extends PrintTransactionSummaryZoneRowDescriptor>, JRDataSource> {

    final PrintTransactionSummaryZoneDialog dialog;
    
    PrintTransactionSummaryZoneDialogClosure2(PrintTransactionSummaryZoneDialog dialog){
        this.dialog = dialog;
    }
    
    @Override
    public JRDataSource apply(Iterator<? extends PrintTransactionSummaryZoneRowDescriptor> iter) {
        return new JRBeanIteratorDataSource(iter);
    }

}
