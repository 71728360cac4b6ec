package axs.gui.util;

public class LAFLabelMap {
}
