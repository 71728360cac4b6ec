/*
 * Describes InternalUser fields through the JasperReports JRAbstractBeanDataSourceProvider, not
 * the recursive retriever. create returns no data source and dispose has nothing to release.
 */
package test;

import axs.xatlas.InternalUser;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.data.JRAbstractBeanDataSourceProvider;

public class JRInternalUserBeanDataSourceProvider extends
		JRAbstractBeanDataSourceProvider {

	public JRInternalUserBeanDataSourceProvider() {
		super(InternalUser.class);
	}

	@Override
	public JRDataSource create(JasperReport report) throws JRException {
		return null;
	}

	@Override
	public void dispose(JRDataSource dataSource) throws JRException {
		return;
	}

}
