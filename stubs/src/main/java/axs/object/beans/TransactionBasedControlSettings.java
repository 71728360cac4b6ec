// Stand-in for axs.object.beans.TransactionBasedControlSettings of the maker's library, outside this project: per control index, whether the control is based on transactions and its time.
package axs.object.beans;

import axs.util.ExtDbType;
import axs.util.TimeField;

public class TransactionBasedControlSettings extends ExtDbType {

	private static final long serialVersionUID = 1L;

	public static final int CONTROLS = 8;

	private boolean[] transactionBasedControl = new boolean[CONTROLS];
	private TimeField[] timeField = new TimeField[CONTROLS];

	public boolean getTransactionBasedControl(int index) {
		return transactionBasedControl[index];
	}

	public void setTransactionBasedControl(boolean value, int index) {
		transactionBasedControl[index] = value;
	}

	public TimeField getTimeField(int index) {
		return timeField[index];
	}

	public void setTimeField(TimeField value, int index) {
		timeField[index] = value;
	}
}
