package axs.gui.util;

public class GuiBeanUtils {
}
