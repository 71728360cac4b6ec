package axs.gui.bean.editors.button;

public class X1DeviceLinkSettingsEditorClosure2 {
}
