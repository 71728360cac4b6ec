/*
 * Appends ": " to the text of a wrapped label supplier.
 */
package axs.gui.totem.misc;

import com.google.common.base.Preconditions;
import com.google.common.base.Supplier;

final class WithColon implements Supplier<String> {
	private final Supplier<String> label;

	WithColon(final Supplier<String> label) {
		this.label = Preconditions.checkNotNull(label);
	}

	public String get() {
		final String b = this.label.get();
		// For example, a label supplying "Email" gives "Email: ", with a trailing space.
		return b + ": ";
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Hash and equality depend only on the wrapped label.
		result = prime * result + this.label.hashCode();
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		else if (obj instanceof WithColon)
			return this.label.equals(((WithColon) obj).label);
		else
			return false;
	}

	@Override
	public String toString() {
		// Uses the label's toString, so this shows the unresolved form without a lookup.
		return this.label + ": ";
	}

}
