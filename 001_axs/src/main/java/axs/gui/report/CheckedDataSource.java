/*
 * Wraps another JasperReports data source and passes both calls straight through. An
 * AbortedActivityException from the delegate is rethrown as a JRException with it as the cause, so
 * the report engine receives its own declared exception type.
 */
package axs.gui.report;

import axs.gui.apps.tailored.util.AbortedActivityException;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;

final class CheckedDataSource implements JRDataSource {
	
	private final JRDataSource delegate;
	
	public CheckedDataSource(JRDataSource data){
		this.delegate = data;
	}
	
	public Object getFieldValue(JRField field) throws JRException {
		try{
			return delegate.getFieldValue(field);
		}catch(AbortedActivityException aae){
			throw new JRException(aae);
		}
	}

	public boolean next() throws JRException {
		try{
			return delegate.next();
		}catch(AbortedActivityException aae){
			throw new JRException(aae);
		}
	}

}
