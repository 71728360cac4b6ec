package axs.gui.managers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.WeakHashMap;

public class TimeZoneManager {

	private static final Map<TimeZoneListener, Boolean> listeners = Collections.synchronizedMap(new WeakHashMap<TimeZoneListener, Boolean>());

	public static void register(TimeZoneListener listener) {
		if (listener != null) {
			listeners.put(listener, Boolean.TRUE);
		}
	}

	public static void timeZoneChanged(TimeZone zone) {
		List<TimeZoneListener> copy;
		synchronized (listeners) {
			copy = new ArrayList<TimeZoneListener>(listeners.keySet());
		}
		for (TimeZoneListener listener : copy) {
			listener.timeZoneChanged(zone);
		}
	}
}
