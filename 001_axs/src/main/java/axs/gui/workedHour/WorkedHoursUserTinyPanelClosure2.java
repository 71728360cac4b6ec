package axs.gui.workedHour;

public class WorkedHoursUserTinyPanelClosure2 {
}
