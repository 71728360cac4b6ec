package axs.gui.components.util;

public class DescriptorLabelProvider {
}
