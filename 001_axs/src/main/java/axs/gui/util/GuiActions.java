package axs.gui.util;

public class GuiActions {
}
