/*
 * Supplies report fields for the ExternalUser bean through the inherited recursive field lookup.
 * create returns no data source and dispose does nothing.
 */
package test;

import axs.xatlas.ExternalUser;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperReport;

public class ExternalUserBeanDataSourceProvider extends JRXAtlasAbstractBeanDataSourceProvider {

	public ExternalUserBeanDataSourceProvider() {
		super(ExternalUser.class);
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
