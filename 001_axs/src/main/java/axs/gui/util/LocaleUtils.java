package axs.gui.util;

public class LocaleUtils {
}
