package axs.gui.bean.editors.label;

public class CardStatusLabelEditorClosure {
}
