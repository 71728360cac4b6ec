package axs.gui.components.menus;

public class AxsPopupMenu {
}
