package axs.gui.util;

public class XamUtilities {
}
