// Stand-in for axs.db.types.gate.DoorOrTurnstileSettings of the maker's library, outside this project: the gate machine settings of a door or turnstile.
package axs.db.types.gate;

import java.io.Serializable;

public class DoorOrTurnstileSettings implements Serializable {

	private static final long serialVersionUID = 1L;

	private boolean transitChaining;
	private boolean unmanagedOnRegularOutput;

	public boolean isTransitChaining() {
		return transitChaining;
	}

	public void setTransitChaining(boolean transitChaining) {
		this.transitChaining = transitChaining;
	}

	public boolean isUnmanagedOnRegularOutput() {
		return unmanagedOnRegularOutput;
	}

	public void setUnmanagedOnRegularOutput(boolean unmanagedOnRegularOutput) {
		this.unmanagedOnRegularOutput = unmanagedOnRegularOutput;
	}
}
