/*
 * Base provider that turns a bean class into JasperReports fields through FieldRecursiveRetriever.
 * Subclasses only pass their bean class to the constructor.
 */
package test;

import java.util.ArrayList;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRDataSourceProvider;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;
import net.sf.jasperreports.engine.JasperReport;

public class JRXAtlasAbstractBeanDataSourceProvider implements JRDataSourceProvider {

	private Class beanClass;
	
	/**
	 * A null class is rejected here, so getFields never runs against a null bean class.
	 */
	public JRXAtlasAbstractBeanDataSourceProvider(Class beanClass)
	{
		if (beanClass == null)
		{
			throw new NullPointerException("beanClass must not be null");
		}
		this.beanClass = beanClass;
	}
	
	@Override
	public JRDataSource create(JasperReport report) throws JRException {
		return null;
	}

	@Override
	public void dispose(JRDataSource dataSource) throws JRException {
		return;	
	}

	/**
	 * Any failure is printed to standard error and turned into a null result, so callers get no
	 * exception.
	 */
	public JRField[] getFields(JasperReport report) {
		try {
			return getXAtlasFields(beanClass);
		} catch (Exception e) { 
			e.printStackTrace();
			return null; }
	}

	private JRField[] getXAtlasFields(Class c) throws Exception {
		
		
        // If the list holds an element that is not a JRField, the array copy throws and getFields
        // returns null.
        ArrayList list = FieldRecursiveRetriever.getFields("", "", "", beanClass, null, 2);
        JRField[] fields = (JRField[])list.toArray(new JRField[list.size()]);
		return fields;
	}
	
	
	/**
	 * Tells JasperReports tools that getFields may be called on this provider.
	 */
	public boolean supportsGetFieldsOperation() {
		return true;
	}
	
}
