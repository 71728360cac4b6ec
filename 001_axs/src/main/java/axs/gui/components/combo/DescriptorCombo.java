package axs.gui.components.combo;

public class DescriptorCombo {
}
