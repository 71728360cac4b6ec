package axs.gui.apps.configuration;

public class LegacyDeviceSearchPanelClosure {
}
