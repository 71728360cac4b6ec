// Stand-in for axs.wsm.beans.FakeTransactionConfiguration of the maker's library, outside this project: the transactions a station simulates on check-in and check-out.
package axs.wsm.beans;

import java.io.Serializable;
import java.util.EnumSet;

public class FakeTransactionConfiguration implements Serializable {

	private static final long serialVersionUID = 1L;

	private EnumSet<Phase> enabled = EnumSet.noneOf(Phase.class);
	private int terminalCheckIn;
	private boolean entryCheckIn;
	private int ttypeCheckIn;
	private int terminalCheckOut;
	private boolean entryCheckOut;
	private int ttypeCheckOut;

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

	public boolean isEnableCheckIn() {
		return isEnable(Phase.CHECKIN);
	}

	public void setEnableCheckIn(boolean enable) {
		setEnable(Phase.CHECKIN, enable);
	}

	public int getTerminalCheckIn() {
		return terminalCheckIn;
	}

	public void setTerminalCheckIn(int terminal) {
		terminalCheckIn = terminal;
	}

	public boolean isEntryCheckIn() {
		return entryCheckIn;
	}

	public void setEntryCheckIn(boolean entry) {
		entryCheckIn = entry;
	}

	public int getTtypeCheckIn() {
		return ttypeCheckIn;
	}

	public void setTtypeCheckIn(int ttype) {
		ttypeCheckIn = ttype;
	}

	public boolean isEnableCheckOut() {
		return isEnable(Phase.CHECKOUT);
	}

	public void setEnableCheckOut(boolean enable) {
		setEnable(Phase.CHECKOUT, enable);
	}

	public int getTerminalCheckOut() {
		return terminalCheckOut;
	}

	public void setTerminalCheckOut(int terminal) {
		terminalCheckOut = terminal;
	}

	public boolean isEntryCheckOut() {
		return entryCheckOut;
	}

	public void setEntryCheckOut(boolean entry) {
		entryCheckOut = entry;
	}

	public int getTtypeCheckOut() {
		return ttypeCheckOut;
	}

	public void setTtypeCheckOut(int ttype) {
		ttypeCheckOut = ttype;
	}
}
