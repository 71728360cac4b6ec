package axs.gui.managers;

public class GuiManager {
}
