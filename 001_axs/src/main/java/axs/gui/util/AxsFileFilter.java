package axs.gui.util;

public class AxsFileFilter {
}
