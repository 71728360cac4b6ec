package axs.gui.bean.editors.composite;

public class CounterCfgEditorClosure2 {
}
