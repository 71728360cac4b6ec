// Stand-in for axs.object.beans.WsmZoneCounterViewPercentageConfiguration of the maker's library, outside this project.
package axs.object.beans;

import axs.util.ExtDbType;

public class WsmZoneCounterViewPercentageConfiguration extends ExtDbType {

	private static final long serialVersionUID = 1L;

	private String viewName;
	private String viewName2;

	public String getViewName() {
		return viewName;
	}

	public void setViewName(String viewName) {
		this.viewName = viewName;
	}

	public String getViewName2() {
		return viewName2;
	}

	public void setViewName2(String viewName2) {
		this.viewName2 = viewName2;
	}
}
