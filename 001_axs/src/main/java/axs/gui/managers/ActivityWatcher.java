/*
 * Records when the operator last pressed a key or used the mouse anywhere in the application.
 * startWatchActivity registers this object once as a global AWT listener for key and mouse events,
 * each event then stamps lastActivity with the current time, and stopWatchActivity unregisters it
 * again.
 */
package axs.gui.managers;

import axs.gui.util.GuiLogger;

import java.awt.AWTEvent;
import java.awt.Toolkit;
import java.awt.event.AWTEventListener;

public class ActivityWatcher implements AWTEventListener {

	private static final long EVENT_MASK = AWTEvent.KEY_EVENT_MASK | AWTEvent.MOUSE_EVENT_MASK;

	/**
	 * Volatile because eventDispatched writes it on the event thread without taking the object's
	 * lock.
	 */
	private volatile long lastActivity = System.currentTimeMillis();
	/**
	 * Guarded by the object's lock; it keeps the listener from being added to the toolkit twice.
	 */
	private boolean watching;

	public synchronized void startWatchActivity() {
		// Starting again resets the idle time even when watching is already on.
		lastActivity = System.currentTimeMillis();
		if (!watching) {
			Toolkit.getDefaultToolkit().addAWTEventListener(this, EVENT_MASK);
			watching = true;
			GuiLogger.debug(ActivityWatcher.class, "watching operator activity");
		}
	}

	public synchronized void stopWatchActivity() {
		if (watching) {
			Toolkit.getDefaultToolkit().removeAWTEventListener(this);
			watching = false;
		}
	}

	@Override
	public void eventDispatched(AWTEvent event) {
		lastActivity = System.currentTimeMillis();
	}
}
