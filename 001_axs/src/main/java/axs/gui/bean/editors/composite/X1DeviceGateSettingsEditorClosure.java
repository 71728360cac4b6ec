package axs.gui.bean.editors.composite;

import axs.object.beans.UnlockedGateSettings;

/**
 * The access control gate of an X1 device is edited as unlocked gate settings.
 */
final class X1DeviceGateSettingsEditorClosure implements TransformerEditor.Converter {
	private final X1DeviceGateSettingsEditor editor;

	X1DeviceGateSettingsEditorClosure(X1DeviceGateSettingsEditor editor) {
		this.editor = editor;
	}

	public Object convert(Object value) {
		return value instanceof UnlockedGateSettings ? value : new UnlockedGateSettings();
	}

	public Object revert(Object value) {
		return value;
	}
}
