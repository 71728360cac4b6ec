package axs.gui.util;

public class FdTypologyUtils {
}
