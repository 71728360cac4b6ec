package axs.gui.components.panels;

public class JListTable {
}
