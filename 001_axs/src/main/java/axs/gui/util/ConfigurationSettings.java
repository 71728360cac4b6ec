package axs.gui.util;

public class ConfigurationSettings {
}
