package axs.gui.bean.editors.composite;

public class GraphicSettingsEditorTouchCfgEditorClosure2 {
}
