/*
 * Supplies report fields for the Visitor bean through the inherited recursive field lookup. create
 * returns no data source and dispose does nothing.
 */
package test;

import axs.xatlas.Visitor;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperReport;

public class VisitorBeanDataSourceProvider extends JRXAtlasAbstractBeanDataSourceProvider {

	public VisitorBeanDataSourceProvider() {
		super(Visitor.class);
	}

	@Override
	public void dispose(JRDataSource dataSource) throws JRException {
		return;	
	}

	@Override
	public JRDataSource create(JasperReport report) throws JRException {
		return null;		
	}
	
}
