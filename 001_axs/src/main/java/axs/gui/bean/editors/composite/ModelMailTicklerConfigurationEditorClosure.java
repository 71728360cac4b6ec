package axs.gui.bean.editors.composite;

public class ModelMailTicklerConfigurationEditorClosure {
}
