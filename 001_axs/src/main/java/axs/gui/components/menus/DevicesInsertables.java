package axs.gui.components.menus;

public interface DevicesInsertables {
}
