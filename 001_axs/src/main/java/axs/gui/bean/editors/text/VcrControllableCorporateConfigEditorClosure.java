package axs.gui.bean.editors.text;

public class VcrControllableCorporateConfigEditorClosure {
}
