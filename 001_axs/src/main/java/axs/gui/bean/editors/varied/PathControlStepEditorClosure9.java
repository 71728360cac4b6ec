package axs.gui.bean.editors.varied;

public class PathControlStepEditorClosure9 {
}
