package axs.gui.util;

public class DrawPassUtils {
}
