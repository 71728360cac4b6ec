/*
 * Variant of X1DeviceTerminalSettingsEditor built with both constructor flags set to false.
 */
package axs.gui.bean.editors.button;

public class X0DeviceTerminalSettingsEditor extends X1DeviceTerminalSettingsEditor {

	public X0DeviceTerminalSettingsEditor() {
		super(false, false);
	}

}
