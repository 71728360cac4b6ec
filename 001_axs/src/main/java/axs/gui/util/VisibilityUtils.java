package axs.gui.util;

public class VisibilityUtils {
}
