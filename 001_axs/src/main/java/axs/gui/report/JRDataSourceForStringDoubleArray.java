/*
 * Feeds a Jasper report from a table of strings: next walks the rows in order, and getFieldValue
 * returns the cell at the position of the field's name within filters.
 */
package axs.gui.report;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;

class JRDataSourceForStringDoubleArray implements JRDataSource{
	
	private int position = 0;
	private String[] current_value = null;
	private final String[][] results;
	private String [] filters;

	public JRDataSourceForStringDoubleArray(String[][] r, String[] filters){		
		this.results = r;
		this.filters = filters;
	}

	public boolean next() throws JRException {
		boolean has_next = false;
		if(this.position >= this.results.length){
			has_next = false;
		}else{
			this.current_value = this.results[this.position];
			this.position ++;
			has_next = true;
		}
		return has_next;
	}

	public String getFieldValue(JRField jrField) throws JRException {
		String field_name = jrField.getName();
		for (int index_filters =0; index_filters < this.filters.length  ; index_filters++){ //find the right value from the double matrix

			// First match wins; unmatched names, or calls before any row, give "". With filters
			// {"id","color"} and row {"7","red"}, color gives "red".
			if(this.filters[index_filters].equals(field_name) && this.current_value !=null){
				return this.current_value[index_filters];
			}
		}	
		return "";
	}
}
