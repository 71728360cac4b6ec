package axs.gui.util;

public class MonitorUtils {
}
