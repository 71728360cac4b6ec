// Stand-in for axs.object.beans.SelectorAttendance of the maker's library, outside this project: what a random selector does with the attendance of a selected user.
package axs.object.beans;

import java.io.Serializable;

public class SelectorAttendance implements Serializable {

	private static final long serialVersionUID = 1L;

	public enum Policy {
		DO_NOTHING, RETROACTIVE
	}

	private final byte timeoutMinutes;
	private final Policy policy;

	public SelectorAttendance(byte timeoutMinutes, Policy policy) {
		this.timeoutMinutes = timeoutMinutes;
		this.policy = policy;
	}

	public byte getTimeoutMinutes() {
		return timeoutMinutes;
	}

	public Policy getPolicy() {
		return policy;
	}
}
