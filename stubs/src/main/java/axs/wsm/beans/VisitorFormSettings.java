// Stand-in for axs.wsm.beans.VisitorFormSettings of the maker's library, outside this project.
package axs.wsm.beans;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class VisitorFormSettings implements Serializable {

	private static final long serialVersionUID = 1L;

	private Map<VisitorTotemField, FormFieldOption> fieldOptions = new HashMap<VisitorTotemField, FormFieldOption>();

	public Map<VisitorTotemField, FormFieldOption> getFieldOptions() {
		return fieldOptions;
	}

	public void setFieldOptions(Map<VisitorTotemField, FormFieldOption> fieldOptions) {
		this.fieldOptions = fieldOptions;
	}
}
