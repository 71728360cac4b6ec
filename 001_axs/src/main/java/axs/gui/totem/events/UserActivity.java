/*
 * Event stamped with its creation time in milliseconds. postEvent sends a new one through
 * TotemManager.post, and onAction returns one shared listener that does the same on every action.
 */
package axs.gui.totem.events;

import axs.gui.totem.TotemManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class UserActivity {

	private static final ActionListener ON_ACTION = new ActionListener() {
		public void actionPerformed(ActionEvent e) {
			postEvent();
		}
	};

	private final long time = System.currentTimeMillis();

	public long getTime() {
		return time;
	}

	public static void postEvent() {
		TotemManager.post(new UserActivity());
	}

	public static ActionListener onAction() {
		return ON_ACTION;
	}

	@Override
	public String toString() {
		return "UserActivity[" + time + "]";
	}
}
