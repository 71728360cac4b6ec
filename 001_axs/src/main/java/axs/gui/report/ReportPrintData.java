package axs.gui.report;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * A record of a bean properties report: the properties of a bean and the parameters printed with them.
 */
public class ReportPrintData implements Serializable {

	private static final long serialVersionUID = 1L;

	private Collection properties = new ArrayList();

	private Map params = new HashMap();

	public ReportPrintData() {
	}

	public ReportPrintData(Collection properties, Map params) {
		this.properties = properties;
		this.params = params;
	}

	public Collection getProperties() {
		return properties;
	}

	public void setProperties(Collection properties) {
		this.properties = properties;
	}

	public Map getParams() {
		return params;
	}

	public void setParams(Map params) {
		this.params = params;
	}
}
