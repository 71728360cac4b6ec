// Stand-in for axs.wsm.beans.FakeTransactionConfiguration of the maker's library, outside this project: the transactions a station simulates on check-in and check-out.
package axs.wsm.beans;

import java.io.Serializable;
import java.util.EnumSet;

public class FakeTransactionConfiguration implements Serializable {

	private static final long serialVersionUID = 1L;

	private EnumSet<Phase> enabled = EnumSet.noneOf(Phase.class);

	public enum Phase {
		CHECKIN,
		CHECKOUT
	}

	public boolean isEnable(Phase phase) {
		return enabled.contains(phase);
	}

	public void setEnable(Phase phase, boolean enable) {
		if (enable) enabled.add(phase);
		else enabled.remove(phase);
	}
}
