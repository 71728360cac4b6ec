package axs.gui.alarms;

public interface AlarmParameterFormatter {
}
