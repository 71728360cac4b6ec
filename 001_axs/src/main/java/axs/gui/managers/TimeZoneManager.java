/*
 * Broadcasts a time zone change to every registered listener on the Swing event thread. Listeners
 * are held weakly, so registering alone doesn't keep one alive.
 */
package axs.gui.managers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.WeakHashMap;

import javax.swing.SwingUtilities;

public class TimeZoneManager {

	/**
	 * A WeakHashMap used as a set: a listener that nothing else references can vanish before a
	 * change is broadcast.
	 */
	private static final Map<TimeZoneListener, Boolean> listeners = Collections.synchronizedMap(new WeakHashMap<TimeZoneListener, Boolean>());

	public static void register(TimeZoneListener listener) {
		// null is ignored, and registering the same listener twice keeps one entry.
		if (listener != null) {
			listeners.put(listener, Boolean.TRUE);
		}
	}

	public static void timeZoneChanged(final TimeZone zone) {
		final List<TimeZoneListener> copy;
		// Iterating a synchronizedMap's keys requires its lock. The copy lets listeners run
		// without that lock.
		synchronized (listeners) {
			copy = new ArrayList<TimeZoneListener>(listeners.keySet());
		}
		Runnable notifier = new Runnable() {
			public void run() {
				for (TimeZoneListener listener : copy) {
					listener.timeZoneChanged(zone);
				}
			}
		};
		// On the event thread the listeners run at once; from any other thread they run later,
		// after this method returns.
		if (SwingUtilities.isEventDispatchThread()) {
			notifier.run();
		} else {
			SwingUtilities.invokeLater(notifier);
		}
	}
}
