package axs.gui.totem;

import axs.gui.managers.BundleManager;
import axs.gui.managers.ServiceManager;
import axs.gui.totem.events.UserActivity;
import axs.gui.totem.ops.TotemOperation;
import axs.gui.totem.panels.TotemPanels;
import axs.gui.util.GuiLogger;

import com.google.common.eventbus.EventBus;
import com.google.common.eventbus.Subscribe;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * Manager of the TOTEM mode: the workbench run as a self-service kiosk.
 * Holds the totem configuration, the event bus of the totem components and
 * the panels of the operations available on the station.
 */
public final class TotemManager {

	/**
	 * Seconds of user inactivity after which an operation is abandoned.
	 */
	private static final int DEFAULT_INACTIVITY_TIMEOUT = 60;

	private static final TotemEventLogger LOGGER = new TotemEventLogger();

	private static final EventBus EVENT_BUS = new EventBus(LOGGER);

	private static final TotemCfgCache CACHE = new TotemCfgCache(new ReentrantReadWriteLock());

	private static TotemPanels panels;

	private static Timer inactivityTimer;

	private static boolean loaded;

	static {
		EVENT_BUS.register(LOGGER);
	}

	private TotemManager() {
	}

	/**
	 * Totem configuration of this station.
	 */
	public static TotemCfgCache getCache() {
		return CACHE;
	}

	public static void post(Object event) {
		EVENT_BUS.post(event);
	}

	public static void register(Object subscriber) {
		EVENT_BUS.register(subscriber);
	}

	public static void unregister(Object subscriber) {
		EVENT_BUS.unregister(subscriber);
	}

	/**
	 * Loads the totem operations of the station into the given container.
	 * @param container Content panel of the workbench frame.
	 */
	public static void loadTotemApplications(final JPanel container) {
		synchronized (TotemManager.class) {
			if (!loaded) {
				loaded = true;
				ServiceManager.instance().register(CACHE);
				BundleManager.getInstance().register(new TotemManagerClosure2());
				EVENT_BUS.register(new TotemManager.ActivityListener());
			}
		}
		CACHE.reload();
		Runnable build = new Runnable() {
			public void run() {
				if (panels != null) {
					EVENT_BUS.unregister(panels);
				}
				panels = new TotemPanels();
				EVENT_BUS.register(panels);
				container.removeAll();
				container.setLayout(new BorderLayout());
				container.add(panels, BorderLayout.CENTER);
				container.revalidate();
				showHome();
			}
		};
		if (SwingUtilities.isEventDispatchThread()) {
			build.run();
		} else {
			try {
				SwingUtilities.invokeAndWait(build);
			} catch (Exception e) {
				GuiLogger.error(TotemManager.class, "Unable to build the totem panels", e);
			}
		}
	}

	/**
	 * Shows the selection of the operations available on the station.
	 */
	public static void showHome() {
		stopInactivityTimer();
		if (panels != null) {
			panels.showHome();
		}
	}

	/**
	 * Starts an operation from its first step.
	 */
	public static void startOperation(TotemOperation operation) {
		if (panels != null) {
			GuiLogger.info(TotemManager.class, "starting totem operation " + operation);
			panels.startOperation(operation);
			restartInactivityTimer();
		}
	}

	/**
	 * Called when the totem configuration has been reloaded.
	 */
	static void settingsChanged() {
		if (panels != null) {
			panels.settingsChanged();
		}
	}

	private static int getInactivityTimeout() {
		String value = CACHE.getTotemSettings().getContents().getProperty("inactivityTimeout");
		if (value != null) {
			try {
				int seconds = Integer.parseInt(value.trim());
				if (seconds > 0) {
					return seconds;
				}
			} catch (NumberFormatException e) {
				GuiLogger.warn(TotemManager.class, "Illegal totem inactivity timeout: " + value);
			}
		}
		return DEFAULT_INACTIVITY_TIMEOUT;
	}

	private static void restartInactivityTimer() {
		if (inactivityTimer == null) {
			inactivityTimer = new Timer(0, new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					GuiLogger.info(TotemManager.class, "user inactive: back to the totem home");
					showHome();
				}
			});
			inactivityTimer.setRepeats(false);
		}
		inactivityTimer.setInitialDelay(getInactivityTimeout() * 1000);
		inactivityTimer.restart();
	}

	private static void stopInactivityTimer() {
		if (inactivityTimer != null) {
			inactivityTimer.stop();
		}
	}

	static EventBus _access$000() {
		return EVENT_BUS;
	}

	private static final class ActivityListener {

		@Subscribe
		public void userActive(UserActivity activity) {
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					if (panels != null && !panels.isHomeShown()) {
						restartInactivityTimer();
					}
				}
			});
		}
	}
}
