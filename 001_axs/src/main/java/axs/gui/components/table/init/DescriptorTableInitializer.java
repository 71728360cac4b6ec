package axs.gui.components.table.init;

public class DescriptorTableInitializer {
}
