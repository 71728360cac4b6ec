// Stand-in for axs.db.types.gate.VehicleSecurityBoothSettings of the maker's library, outside this project: the gate machine settings of a vehicle security booth.
package axs.db.types.gate;

import java.io.Serializable;

public class VehicleSecurityBoothSettings implements Serializable {

	private static final long serialVersionUID = 1L;

	private int approachTime;

	public int getApproachTime() {
		return approachTime;
	}

	public void setApproachTime(int approachTime) {
		this.approachTime = approachTime;
	}
}
