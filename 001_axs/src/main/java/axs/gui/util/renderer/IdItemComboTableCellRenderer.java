package axs.gui.util.renderer;

public class IdItemComboTableCellRenderer {
}
