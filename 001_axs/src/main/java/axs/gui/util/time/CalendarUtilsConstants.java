package axs.gui.util.time;

public interface CalendarUtilsConstants {
}
