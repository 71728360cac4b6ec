package axs.gui.apps.keywatcher;

import axs.gui.components.table.ObjectState;
import axs.gui.managers.ResourceManager;
import axs.util.Key;

/**
 * State of a key slot in the cabinet of a key watcher.
 */
public enum KeyState implements ObjectState {

	/** the cabinet holds a key in the slot */
	PRESENT,

	/** the cabinet reports no key in the slot */
	MISSING;

	public static KeyState stateOf(Key key) {
		return key == null ? MISSING : PRESENT;
	}

	@Override
	public String toString() {
		return ResourceManager.getString("KeyState." + name());
	}
}
