// Stand-in for axs.wsm.beans.AuthorizationLevelItem of the maker's library, outside this project: one item of an authorization level, a time model and an action on terminals.
package axs.wsm.beans;

import java.io.Serializable;

public class AuthorizationLevelItem implements Serializable {

	private static final long serialVersionUID = 1L;

	private final int timeModelId;
	private final int actionId;
	private final int[] terminalIds;

	public AuthorizationLevelItem(int timeModelId, int actionId, int[] terminalIds) {
		this.timeModelId = timeModelId;
		this.actionId = actionId;
		this.terminalIds = terminalIds;
	}

	public int getTimeModelId() {
		return timeModelId;
	}

	public int getActionId() {
		return actionId;
	}

	public int[] getTerminalIds() {
		return terminalIds;
	}
}
