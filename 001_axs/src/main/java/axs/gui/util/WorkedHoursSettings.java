package axs.gui.util;

public class WorkedHoursSettings {
}
