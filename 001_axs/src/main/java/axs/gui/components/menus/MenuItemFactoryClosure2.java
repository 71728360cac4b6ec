package axs.gui.components.menus;

public class MenuItemFactoryClosure2 {
}
