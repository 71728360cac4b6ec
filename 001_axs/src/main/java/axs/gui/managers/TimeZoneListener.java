/*
 * Callback that TimeZoneManager invokes with the new zone on the Swing event thread.
 */
package axs.gui.managers;

import java.util.TimeZone;

public interface TimeZoneListener {

	void timeZoneChanged(TimeZone zone);
}
