package axs.gui.bean.editors.varied;

public class GeopositionEditorClosure2 {
}
