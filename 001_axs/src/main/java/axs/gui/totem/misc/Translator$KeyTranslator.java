/*
 * Holds a resource key and looks up its localized text through ResourceManager on every get call.
 */
package axs.gui.totem.misc;

import axs.gui.managers.ResourceManager;

import com.google.common.base.Preconditions;
import com.google.common.base.Supplier;

final class KeyTranslator implements Supplier<String> {
	private final String key;

	KeyTranslator(final String key) {
		this.key = Preconditions.checkNotNull(key);
	}

	public String get() {
		return ResourceManager.getString(this.key);
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Hash and equality use only the key, so translators made with equal keys are equal.
		result = prime * result + this.key.hashCode();
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		else if (obj instanceof KeyTranslator)
			return this.key.equals(((KeyTranslator) obj).key);
		else
			return false;
	}

	@Override
	public String toString() {
		return '[' + "localized: " + this.key + ']';
	}
			
}
