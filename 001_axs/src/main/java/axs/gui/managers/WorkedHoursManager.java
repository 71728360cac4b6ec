package axs.gui.managers;

public class WorkedHoursManager {
}
