// Stand-in for axs.util.LockValidity of the maker's library, outside this project: hours before and after a lock period in which an entry or exit is still OK or KO.
package axs.util;

public class LockValidity extends ExtDbType {

	private static final long serialVersionUID = 1L;

	private int[] hours = new int[8];

	private static int index(boolean ko, boolean entry, boolean start) {
		return (ko ? 4 : 0) + (entry ? 0 : 2) + (start ? 0 : 1);
	}

	public int getHours(boolean ko, boolean entry, boolean start) {
		return hours[index(ko, entry, start)];
	}

	public void setHours(int value, boolean ko, boolean entry, boolean start) {
		hours[index(ko, entry, start)] = value;
	}

	public int getDeltaMaxHoursOkOnEntryStart() {
		return getHours(false, true, true);
	}

	public int getDeltaMaxHoursOkOnEntryEnd() {
		return getHours(false, true, false);
	}

	public int getDeltaMaxHoursOkOnExitStart() {
		return getHours(false, false, true);
	}

	public int getDeltaMaxHoursOkOnExitEnd() {
		return getHours(false, false, false);
	}

	public int getDeltaMaxHoursKoOnEntryStart() {
		return getHours(true, true, true);
	}

	public int getDeltaMaxHoursKoOnEntryEnd() {
		return getHours(true, true, false);
	}

	public int getDeltaMaxHoursKoOnExitStart() {
		return getHours(true, false, true);
	}

	public int getDeltaMaxHoursKoOnExitEnd() {
		return getHours(true, false, false);
	}
}
