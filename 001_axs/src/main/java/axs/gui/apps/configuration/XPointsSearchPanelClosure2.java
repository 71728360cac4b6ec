package axs.gui.apps.configuration;

public class XPointsSearchPanelClosure2 {
}
