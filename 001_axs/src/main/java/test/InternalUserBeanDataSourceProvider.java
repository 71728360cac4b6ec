/*
 * Supplies report fields for the InternalUser bean through the inherited recursive field lookup.
 * create returns no data source and dispose does nothing.
 */
package test;

import axs.xatlas.InternalUser;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperReport;

public class InternalUserBeanDataSourceProvider extends JRXAtlasAbstractBeanDataSourceProvider {

	public InternalUserBeanDataSourceProvider() {
		super(InternalUser.class);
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
