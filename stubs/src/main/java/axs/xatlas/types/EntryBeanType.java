// Stand-in for axs.xatlas.types.EntryBeanType, the direction of a transaction: entry or exit.
package axs.xatlas.types;

import java.io.Serializable;

public class EntryBeanType implements Serializable {

	private static final long serialVersionUID = 1L;

	private final boolean entry;

	public EntryBeanType(boolean entry) {
		this.entry = entry;
	}

	public boolean isEntry() {
		return entry;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof EntryBeanType && ((EntryBeanType) o).entry == entry;
	}

	@Override
	public int hashCode() {
		return entry ? 1 : 0;
	}

	@Override
	public String toString() {
		return entry ? "entry" : "exit";
	}
}
