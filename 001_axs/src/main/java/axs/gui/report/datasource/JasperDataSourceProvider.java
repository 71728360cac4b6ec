package axs.gui.report.datasource;

import axs.gui.util.GuiLogger;
import axs.xatlas.InternalUser;

import java.lang.reflect.Field;
import java.util.ArrayList;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRDataSourceProvider;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.design.JRDesignField;

/**
 * DataSourceProvider per le fleds del bean dati di Jasper
 **/
public class JasperDataSourceProvider implements JRDataSourceProvider
{
	public  JRField[] JasperDataSourceProvider(){
		try {
			//il report non viene usato per ricavare i campi
			JasperReport report= null;
			return getFields(report);
		}catch(UnsupportedOperationException ue){
			GuiLogger.printEx(ue);
			return null;
		}catch(JRException jre){
			GuiLogger.printEx(jre);
			return null;
		}
	}
	/**
	 * Creates a data source (JRDataSource) that can be passed to the report filler.
	 */
	public JRDataSource create(JasperReport report) throws JRException {
		return null;
	}

	/**
	 * Disposes of a data source created by the "create" method.
	 */
	public void dispose(JRDataSource source) throws JRException {
		//Nothing to do
	}

	/**
	 * Returns the fields available from the data bean class.
	 */
	public JRField[] getFields(JasperReport report) throws JRException, UnsupportedOperationException {
		return  getFieldsFromClass(); 
	}

	/**
	 * Indicates whether the data source provider supports
	 * the "getFields" operation.
	 */
	public boolean supportsGetFieldsOperation(){
		return true;
	}
	
	public JRField[] getFieldsFromClass(){
		Object[] fields = null;
		Class c = InternalUser.class;
		ArrayList fld = new ArrayList();
		// we need to unwrap all superclasses fields!
		try {
			unwrapFields(c, fld);
		} catch (SecurityException se) {
			GuiLogger.printEx(se);
		} catch (ClassNotFoundException cnfe) {
			GuiLogger.printEx(cnfe);
		}
		while(c!=Object.class){
			try {
				unwrapFields(c.getSuperclass(), fld);
				c = c.getSuperclass();
			} catch (SecurityException se) {
				GuiLogger.printEx(se);
				// We don't care
			} catch (ClassNotFoundException cnfe) {
				GuiLogger.printEx(cnfe);
				// We don't care
			}
		}

		fields = fld.toArray();
		JRDesignField[] ret = new JRDesignField[fields.length];
		for(int k=0;k<ret.length;k++){
			Field f = (Field)fields[k];
			ret[k] = new JRDesignField();

			ret[k].setName(f.getName());
			ret[k].setValueClassName(f.getType().getName());			
		}

		return ret;
	}

	private static void unwrapFields(Class c, ArrayList fld) throws ClassNotFoundException{
		Field[] fs = c.getDeclaredFields();
		for(int j=0;j<fs.length;j++)
			fld.add(fs[j]);
	}


}
