// Stand-in for axs.object.beans.SelectorTimeout of the maker's library, outside this project: how long a random selection lasts.
package axs.object.beans;

import java.io.Serializable;

public class SelectorTimeout implements Serializable {

	private static final long serialVersionUID = 1L;

	public enum Unit {
		MINUTES, HOURS, DAYS
	}

	private final short value;
	private final Unit unit;

	public SelectorTimeout(short value, Unit unit) {
		this.value = value;
		this.unit = unit;
	}

	public short getValue() {
		return value;
	}

	public Unit getUnit() {
		return unit;
	}
}
