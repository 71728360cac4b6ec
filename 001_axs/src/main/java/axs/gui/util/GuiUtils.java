package axs.gui.util;

public class GuiUtils {
}
