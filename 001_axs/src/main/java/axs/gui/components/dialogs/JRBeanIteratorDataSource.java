/*
 * Adapts an Iterator of beans to a one-pass JasperReports data source. next advances the iterator
 * and keeps the current bean. Field values are read from that bean as properties by the
 * JRAbstractBeanDataSource helper, which both public methods delegate to.
 */
package axs.gui.components.dialogs;

import java.util.Iterator;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;
import net.sf.jasperreports.engine.data.JRAbstractBeanDataSource;

/**
 * A JasperReports data source that iterates over a set of beans.
 */
public class JRBeanIteratorDataSource implements JRDataSource {

    private final JRAbstractBeanDataSource beanHelper;

    @SuppressWarnings("unchecked")
    public JRBeanIteratorDataSource(Iterator iter) {
        // Passing true makes the helper use each field's description, not its name, as the bean
        // property path.
        beanHelper = new JRAbstractBeanDataSource(true) {

            private Iterator iterator = iter;
            private Object currentBean = null;

            public boolean next() throws JRException {
                boolean hasNext = false;
                // A null iterator behaves as an empty source: next returns false at once.
                if (iterator != null) {
                    hasNext = iterator.hasNext();
                    if (hasNext) {
                        currentBean = iterator.next();
                    }
                }
                return hasNext;
            }

            public Object getFieldValue(JRField arg0) throws JRException {
                return getFieldValue(currentBean, arg0);
            }

            public void moveFirst() throws JRException {
                // The iterator can't be rewound, so moveFirst fails and the rows can be read only
                // once.
                throw new UnsupportedOperationException();
            }
            
        };
    }

    public boolean next() throws JRException {
        return beanHelper.next();
    }

    public Object getFieldValue(JRField fld) throws JRException {
        return beanHelper.getFieldValue(fld);
    }
    
}
