package axs.gui.report.datasource;

import axs.gui.filters.results.FiltersRowDescriptor;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;

/**
 * Classe DataSource di Jasper
 */
public class JRFiltersDataSource implements JRDataSource {

	// mappa tra nome campo ed id di colonna
	private Map fieldMap;
	private Iterator iterator;
	private Object currentValue;
	
	/**
	 * Costruttore	
	 */
	public
	JRFiltersDataSource(Collection col, String fieldsNames[])
	{
		// costruiamo la mappa fieldname-colid
		fieldMap = new HashMap((fieldsNames.length*4)/3);
		for (int k=0;k<fieldsNames.length;++k) 
		{
			fieldMap.put(fieldsNames[k], new Integer(k));
		}
		iterator = col.iterator();
	}
	
	
	/**
	 * Get the value of a field from the current record.
	 * Returns an empty string if the field is not found. 
	 */
	public Object getFieldValue(JRField field) throws JRException
	{
		int idx = this.getFieldIndex(field.getName());
		return (idx > -1) ? ((FiltersRowDescriptor)currentValue).getPrintValueAt(idx) : "";
	}

	/**
	 * Move the cursor to the next chunk of data.
	 * The first call to this method moves the 
	 * cursor to the first data chunk.
	 */
	public boolean next() throws JRException
	{
		currentValue = iterator.hasNext() ? iterator.next() : null;
		return currentValue != null;
	}
	
	// dato un nome di campo tenta di restituitre il corrispondente indice di colonna
	private int getFieldIndex(String name)
	{
		Integer val = (Integer)fieldMap.get(name);
		
		if (val == null)
		{
			return -1;
		}
		
		return (val).intValue();
	}
}
