package axs.gui.util;

public class GuiConstants {
}
