package axs.gui.report.datasource;

import axs.gui.report.ReportPrintData;

import java.util.Collection;
import java.util.Iterator;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;
import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;

/**
 * Classe DataSource di Jasper. 
 */
public class JRBeanPropertiesDataSource implements JRDataSource {

	private Iterator iter;
	private Object current;
	private boolean hasNext;
	
	/**
	 * Costruttore	
	 */	public
	JRBeanPropertiesDataSource(Collection col)
	{
		iter = col.iterator();
	}
	
	/**
	 * Move the cursor to the next chunk of data.
	 * The first call to this method moves the cursor to the first 
	 * data chunk.
	 */
	public boolean next() throws JRException
	{
		//get next record
		
		current = iter.hasNext() ? iter.next() : null;
		
		hasNext = (current != null);
		
		return hasNext;
	}

	/**
	 * Get the value of a field from the current record.
	 * Returns null if the field is not found. 
	 */
	public Object getFieldValue(JRField field) throws JRException
	{
		ReportPrintData rpd = (ReportPrintData) current;
		Object o = null;
		
		if ("properties".equals(field.getName()))
		{
			o = new JRBeanCollectionDataSource(rpd.getProperties());
		}
		else if ("params".equals(field.getName()))
		{
			o = rpd.getParams();
		}
		return o;
	}
}
