// Stand-in for axs.wsm.beans.ExtActionBean of the maker's library, outside this project: an action and its steps.
package axs.wsm.beans;

import axs.object.beans.ActionStep;

public class ExtActionBean extends ExtCoreBean {

	private ActionStep[] steps = newSteps();
	private int runningMode = 1;

	private static ActionStep[] newSteps() {
		ActionStep[] steps = new ActionStep[10];
		for (int i = 0; i < steps.length; i++) {
			steps[i] = new ActionStep();
		}
		return steps;
	}

	public ActionStep[] getSteps() {
		return steps;
	}

	public void setSteps(ActionStep[] steps) {
		this.steps = steps;
	}

	public int getRunningMode() {
		return runningMode;
	}

	public void setRunningMode(int runningMode) {
		this.runningMode = runningMode;
	}
}
