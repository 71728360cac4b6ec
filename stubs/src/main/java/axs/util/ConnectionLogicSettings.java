// Stand-in for axs.util.ConnectionLogicSettings of the maker's library, outside this project: connection flags and timeouts of a device link.
package axs.util;

public class ConnectionLogicSettings extends ExtDbType {

	private static final long serialVersionUID = 1L;

	private boolean[] flags = new boolean[5];
	private TimeField[] timeFields = { new TimeField(), new TimeField() };

	public boolean getFlag(int index) {
		return flags[index];
	}

	public void setFlag(boolean flag, int index) {
		flags[index] = flag;
	}

	public TimeField getTimeField(int index) {
		return timeFields[index];
	}

	public void setTimeField(TimeField timeField, int index) {
		timeFields[index] = timeField;
	}
}
