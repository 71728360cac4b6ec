/*
 * Reuses X1DeviceTerminalSettingsEditor unchanged under a separate class name.
 */
package axs.gui.bean.editors.button;

public class SecurityX1DeviceTerminalSettingsEditor extends X1DeviceTerminalSettingsEditor {

}
