package axs.gui.bean.editors.text;

public class WsmZoneCounterPercentageConfigurationEditorClosure {
}
