package axs.gui.apps.configuration;

public class TerminalsSearchPanelClosure2 {
}
