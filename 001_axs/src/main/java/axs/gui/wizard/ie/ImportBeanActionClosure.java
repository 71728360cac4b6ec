/*
 * Guava function that wraps each BeanReference in a new ImportBeanAction, letting a collection of
 * references be transformed into import rows.
 */
package axs.gui.wizard.ie;

import axs.wsm.beans.import_export.BeanReference;

import com.google.common.base.Function;

final class ImportBeanActionClosure
        implements Function<BeanReference, ImportBeanAction>
{

    ImportBeanActionClosure()
    {
        super();
    }

    @Override
    public ImportBeanAction apply(BeanReference br){
        return new ImportBeanAction(br);
    }
}
