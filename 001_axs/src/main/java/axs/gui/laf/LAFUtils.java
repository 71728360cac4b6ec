package axs.gui.laf;

public class LAFUtils {
}
