package axs.gui.bean.editors.composite;

public class X1ExternalReaderSettingsEditorClosure {
}
