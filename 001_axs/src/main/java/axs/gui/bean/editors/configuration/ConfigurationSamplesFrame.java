package axs.gui.bean.editors.configuration;

public class ConfigurationSamplesFrame {
}
