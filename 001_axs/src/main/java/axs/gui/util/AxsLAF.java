package axs.gui.util;

public class AxsLAF {
}
