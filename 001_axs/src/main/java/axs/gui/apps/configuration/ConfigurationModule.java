package axs.gui.apps.configuration;

public interface ConfigurationModule {
}
