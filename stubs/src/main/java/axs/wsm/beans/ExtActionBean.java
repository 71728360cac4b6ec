// Stand-in for axs.wsm.beans.ExtActionBean of the maker's library, outside this project: an action and its steps.
package axs.wsm.beans;

import axs.object.beans.ActionStep;

public class ExtActionBean extends ExtCoreBean {

	private ActionStep[] steps;

	public ActionStep[] getSteps() {
		return steps;
	}

	public void setSteps(ActionStep[] steps) {
		this.steps = steps;
	}
}
