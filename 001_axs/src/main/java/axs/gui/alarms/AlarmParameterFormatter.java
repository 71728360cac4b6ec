package axs.gui.alarms;

import axs.db.types.Union;

/**
 * Formats the parameter of an alarm for display.
 */
public interface AlarmParameterFormatter {

    String getParameterLabel(Union parameter);

    String getParameterText(Union parameter);

    boolean isVisible(Union parameter);
}
