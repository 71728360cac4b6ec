package axs.gui.bean.editors;

public class PropertyEditorUtils {
}
