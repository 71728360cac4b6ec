/*
 * Formats a localized message from a resource key and an argument array. Arguments that are
 * themselves suppliers are resolved to their values on each get call. The constructor records the
 * positions of those suppliers in a BitSet, so get can skip copying when there are none.
 */
package axs.gui.totem.misc;

import axs.gui.managers.ResourceManager;

import com.google.common.base.Preconditions;
import com.google.common.base.Supplier;

import java.util.Arrays;
import java.util.BitSet;

final class ParamTranslator implements Supplier<String> {
	private final String key;
	private final Object[] args;
	private final BitSet recursive;

	ParamTranslator(final String key, final Object[] args) {
		this.key = Preconditions.checkNotNull(key);
		// The array is kept as given, not copied. The supplier bits are computed once here, so the
		// caller must not change the array afterwards.
		this.args = Preconditions.checkNotNull(args);
		this.recursive = new BitSet(args.length);
		for (int i = 0; i < args.length; i += 1) {
			if (args[i] instanceof Supplier<?>) {
				this.recursive.set(i);
			}
		}
	}

	public String get() {
		final Object[] actualArgs;
		if (this.recursive.isEmpty()) {
			// With no supplier arguments the stored array is passed as it is, which saves one
			// allocation per call.
			actualArgs = this.args;
		} else {
			actualArgs = new Object[this.args.length];
			for (int i = 0; i < this.args.length; i += 1) {
				// For example, args {"x", s} with s supplying "y" sets bit 1, and ResourceManager
				// receives {"x", "y"}.
				actualArgs[i] = this.recursive.get(i) ? ((Supplier<?>) this.args[i])
						.get() : this.args[i];
			}
		}
		return ResourceManager.getParamString(this.key, actualArgs);
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + this.key.hashCode();
		// Arguments are hashed and compared element by element, so a supplier argument matches
		// only when its own equals says so.
		result = prime * result + Arrays.hashCode(this.args);
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		else if (obj instanceof ParamTranslator) {
			final ParamTranslator other = (ParamTranslator) obj;
			return this.key.equals(other.key) && Arrays.equals(this.args, other.args);
		} else
			return false;
	}

	@Override
	public String toString() {
		return '[' + "localized: " + this.key + '(' + Arrays.toString(this.args) + ')'
				+ ']';
	}
		
}
