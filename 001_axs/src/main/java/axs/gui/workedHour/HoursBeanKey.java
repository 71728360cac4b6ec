package axs.gui.workedHour;

public class HoursBeanKey {
}
