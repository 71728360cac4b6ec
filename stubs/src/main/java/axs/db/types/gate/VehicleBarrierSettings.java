// Stand-in for axs.db.types.gate.VehicleBarrierSettings of the maker's library, outside this project: the gate machine settings of a vehicle barrier (operation 0 automatic, 1 semi-automatic, 2 manual).
package axs.db.types.gate;

import java.io.Serializable;

public class VehicleBarrierSettings implements Serializable {

	private static final long serialVersionUID = 1L;

	private int closingTime;
	private int safetyTime;
	private int operation;

	public int getClosingTime() {
		return closingTime;
	}

	public void setClosingTime(int closingTime) {
		this.closingTime = closingTime;
	}

	public int getSafetyTime() {
		return safetyTime;
	}

	public void setSafetyTime(int safetyTime) {
		this.safetyTime = safetyTime;
	}

	public int getOperation() {
		return operation;
	}

	public void setOperation(int operation) {
		this.operation = operation;
	}
}
