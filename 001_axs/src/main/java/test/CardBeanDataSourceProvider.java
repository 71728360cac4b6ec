/*
 * Supplies report fields for the Card bean through the inherited recursive field lookup. create
 * returns no data source and dispose has nothing to release.
 */
package test;

import axs.xatlas.Card;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperReport;

public class CardBeanDataSourceProvider extends
		JRXAtlasAbstractBeanDataSourceProvider {

	public CardBeanDataSourceProvider() {
		super(Card.class);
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
