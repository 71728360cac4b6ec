package axs.gui.components.menus;

public class MenuItemFactoryClosure3 {
}
