package axs.gui.bean.editors.combo;

public class LanguageComboEditorClosure {
}
