/*
 * Renders one "label = value; " entry. The label text comes from a supplier and the value is a
 * fixed string.
 */
package axs.gui.totem.misc;

import com.google.common.base.Preconditions;
import com.google.common.base.Supplier;

final class FieldValueListing implements Supplier<String> {
	private final Supplier<String> field;
	private final String value;

	FieldValueListing(final Supplier<String> field, final String value) {
		// Null for either part throws here, at construction, rather than later when the text is
		// built.
		this.field = Preconditions.checkNotNull(field);
		this.value = Preconditions.checkNotNull(value);
	}

	public String get() {
		final String f = this.field.get();
		final String b = this.value;
		// For example, label "Name" with value "Ann" gives "Name = Ann; ". The trailing "; " lets
		// several entries be joined one after another.
		return f + " = " + b + "; ";
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + this.field.hashCode();
		result = prime * result + this.value.hashCode();
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		else if (obj instanceof FieldValueListing) {
			final FieldValueListing other = (FieldValueListing) obj;
			return this.field.equals(other.field) && this.value.equals(other.value);
		} else
			return false;
	}

	@Override
	public String toString() {
		// Unlike get, this leaves out the trailing separator and uses the supplier's toString, so
		// no lookup happens.
		return this.field + " = " + this.value;
	}
		
}
