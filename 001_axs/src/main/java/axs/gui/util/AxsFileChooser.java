package axs.gui.util;

public class AxsFileChooser {
}
