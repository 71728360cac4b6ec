package axs.gui.interfaces;

/**
 * Listener notified when a new alarm arrives.
 */
public interface AlarmListener {

	/**
	 * Takes no arguments, so it only signals that an alarm arrived.
	 */
	void alarmReceived();
}
