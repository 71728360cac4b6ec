package axs.gui.util;

public class FileArchiveUtils {
}
