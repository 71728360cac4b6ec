package axs.gui.util.time;

public class LocalDateUtils {
}
