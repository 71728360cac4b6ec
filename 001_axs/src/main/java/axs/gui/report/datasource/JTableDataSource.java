package axs.gui.report.datasource;

import axs.gui.util.text.DefaultTextRenderer;
import axs.gui.util.text.TextRenderer;

import java.util.HashMap;
import java.util.Map;

import javax.swing.JTable;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;

/**
 * A data source for JasperReports that adapts a JTable so that its data can be used
 * as report detail data.
 */
public class JTableDataSource implements JRDataSource {

	private final JTable table;
	private final Map fieldsToColumns = new HashMap();
	
	private final Map classRenderers = new HashMap();
	private final TextRenderer defaultRenderer = new DefaultTextRenderer("-");

	private int row;
	
	public JTableDataSource(JTable table){		
		
		this.table = table;
		
		for(int k=0;k<this.table.getColumnCount();k++){
			// fields are named "field1", "field2", ... after the column position
			fieldsToColumns.put("field"+(k+1), new Integer(k));
		}
		
		row = -1;
		
	}
	
	/**
	 * Define a renderer for given class. If there is a renderer for a subclass
	 * then this renderer is preferred.
	 */
	public void setRenderer(Class clazz, TextRenderer renderer){
		if (renderer != null)
		{
			this.classRenderers.put(clazz, renderer);
		}
		else
		{
			this.classRenderers.remove(clazz);
		}
	}

	public Object getFieldValue(JRField field) throws JRException {
		
		Integer column = (Integer)fieldsToColumns.get(field.getName());
		
		if (column != null) {			
			int col = column.intValue();
			Object value = this.table.getValueAt(this.row, col);
			if(value != null) return this.getRenderer(value).getStringValue(value);
		}
		
		return defaultRenderer.getStringValue(null);
		
	}

	public boolean next() throws JRException {
		if(this.row < this.table.getRowCount()-1){
			this.row++;
			return true;
		}else return false;
	}

	private TextRenderer getRenderer(Object obj){
		
		// Search for a registered renderer for some class
		Class clazz = obj.getClass();
		
		// search compatible class
		do{
			if(this.classRenderers.containsKey(clazz))
				return (TextRenderer)this.classRenderers.get(clazz);
			clazz = clazz.getSuperclass();
		}while(clazz!=null);
		
		return this.defaultRenderer;
		
	}
	
}
