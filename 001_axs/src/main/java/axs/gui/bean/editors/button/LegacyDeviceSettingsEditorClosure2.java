package axs.gui.bean.editors.button;

public class LegacyDeviceSettingsEditorClosure2 {
}
