package axs.gui.apps.configuration;

public class PhysicalConfigurationAdvancedSearchPanelClosure2 {
}
