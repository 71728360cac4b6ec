package axs.gui.bean.editors.spinner;

public class VideoContrastSpinnerEditorClosure {
}
