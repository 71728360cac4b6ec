// Stand-in for axs.object.beans.WsmZoneCounterViewFilterConfiguration of the maker's library, outside this project.
package axs.object.beans;

import axs.util.ExtDbType;

public class WsmZoneCounterViewFilterConfiguration extends ExtDbType {

	private static final long serialVersionUID = 1L;

	private String viewName;

	public String getViewName() {
		return viewName;
	}

	public void setViewName(String viewName) {
		this.viewName = viewName;
	}
}
