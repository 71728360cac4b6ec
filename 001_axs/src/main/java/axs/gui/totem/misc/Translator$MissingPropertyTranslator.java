/*
 * Produces the localized error message for a property with no value, using the fixed message key
 * "Dialog.error.missingPropertyValue".
 */
package axs.gui.totem.misc;

import axs.gui.managers.ResourceManager;

import com.google.common.base.Preconditions;
import com.google.common.base.Supplier;

final class MissingPropertyTranslator implements Supplier<String> {
	private final String propertyKey;

	MissingPropertyTranslator(final String s) {
		this.propertyKey = Preconditions.checkNotNull(s);
	}

	public String get() {
		// The property key is translated first and passed as the only parameter of the error
		// message. Both lookups run on each call, not at construction.
		return ResourceManager.getParamString("Dialog.error.missingPropertyValue", ResourceManager.getString(this.propertyKey));
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + this.propertyKey.hashCode();
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		else if (obj instanceof MissingPropertyTranslator)
			return this.propertyKey.equals(((MissingPropertyTranslator) obj).propertyKey);
		else
			return false;
	}

	@Override
	public String toString() {
		// The "missing" prefix keeps this form apart from KeyTranslator's toString for the same
		// key.
		return '[' + "localized: missing " + this.propertyKey + ']';
	}
}
