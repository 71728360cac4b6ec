package axs.gui.components.combo.init;

public class DescriptorComboInitializer {
}
