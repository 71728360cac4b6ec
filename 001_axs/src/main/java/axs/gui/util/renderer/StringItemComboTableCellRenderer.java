package axs.gui.util.renderer;

public class StringItemComboTableCellRenderer {
}
