/*
 * Single shared registry that tells language listeners the locale changed. Listeners are held as
 * keys of a synchronized WeakHashMap, so registering does not keep them reachable. languageChanged
 * copies the keys under the map's lock, then calls each listener on the Swing event thread, at
 * once when already there and later otherwise.
 */
package axs.gui.managers;

import axs.gui.interfaces.LanguageListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

import javax.swing.SwingUtilities;

public class BundleManager {

	private static final BundleManager instance = new BundleManager();

	private final Map<LanguageListener, Boolean> listeners = Collections.synchronizedMap(new WeakHashMap<LanguageListener, Boolean>());

	public static BundleManager getInstance() {
		return instance;
	}

	public void register(LanguageListener listener) {
		// Null is ignored, and registering the same listener twice leaves a single entry.
		if (listener != null) {
			listeners.put(listener, Boolean.TRUE);
		}
	}

	public void languageChanged(final Locale oldLocale) {
		final List<LanguageListener> copy;
		// Iterating a synchronized map's key view needs the map's lock; the copy lets listeners
		// run without holding it.
		synchronized (listeners) {
			copy = new ArrayList<LanguageListener>(listeners.keySet());
		}
		Runnable notifier = new Runnable() {
			public void run() {
				for (LanguageListener listener : copy) {
					listener.languageXatlasChanged(oldLocale);
				}
			}
		};
		if (SwingUtilities.isEventDispatchThread()) {
			notifier.run();
		} else {
			SwingUtilities.invokeLater(notifier);
		}
	}
}
