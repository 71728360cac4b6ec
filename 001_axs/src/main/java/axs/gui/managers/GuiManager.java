/*
 * Entry point and static holder of the main window. main notes the -totem flag, sets up the server
 * socket factory, builds the frame on the event thread, and waits on a lock for StartUpPBarWorker.
 * It exits when the server did not answer; otherwise it creates the status bar with a one-second
 * refresh timer and shows the login panel. GuiManagerClosure2 and GuiManagerClosure3 are started
 * to show the login and main panels. closeGui stops activity watching, the card readers, the
 * device cache and the applications before clearing the window.
 */
package axs.gui.managers;

import axs.gui.bean.caches.StationDeviceCache;
import axs.gui.components.AlarmBar;
import axs.gui.components.ApplicationsPanel;
import axs.gui.components.AxsStatusBar;
import axs.gui.components.AxsToolBar;
import axs.gui.components.ILoginPanel;
import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.components.menus.AxsMenuBar;
import axs.gui.interfaces.IAxsApplication;
import axs.gui.interfaces.IGuiStatus;
import axs.gui.laf.LAFKey;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiProperties;
import axs.gui.util.StartUpPBarWorker;
import axs.gui.util.image.ImageLoader;
import axs.util.StringUtils;
import axs.wsm.beans.OperatorBean;
import axs.wsm.beans.StationBean;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GraphicsEnvironment;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.rmi.RemoteException;
import java.util.Arrays;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.UIManager;
import javax.swing.WindowConstants;

public class GuiManager {

	private static final String FRAME_TITLE = "AXS Workbench";

	/**
	 * Set once in main from the -totem argument; when true, showGuiPanel leaves the menu bar out
	 * of logged mode.
	 */
	private static boolean totem;
	private static JFrame frame;
	private static JPanel contentPanel;
	private static JPanel mainPanel;
	private static AxsMenuBar menuBar;
	private static ILoginPanel loginPanel;
	private static AxsStatusBar statusBar;
	private static AxsToolBar toolBar;
	private static AlarmBar alarmBar;
	private static ApplicationsPanel applicationsPanel;
	/**
	 * These three are created with the class and live across logins; closeGui stops them but keeps
	 * the same objects.
	 */
	private static final StationDeviceCache stationDeviceCache = new StationDeviceCache();
	private static final CardReadersManager cardReadersManager = new CardReadersManager();
	private static final ActivityWatcher activityWatcher = new ActivityWatcher();

	public static void main(String[] args) throws Exception {
		totem = Arrays.asList(args).contains("-totem");
		ServiceManager.instance().initSocketFactory();
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				createFrame();
			}
		});
		// Because main holds sem's lock while starting the worker, the worker cannot take that
		// lock to notify until wait releases it, so a notify cannot arrive before the wait begins.
		Object sem = new Object();
		StartUpPBarWorker worker = new StartUpPBarWorker(sem);
		synchronized (sem) {
			worker.start();
			sem.wait();
		}
		// Without a startup configuration from the server the program ends without asking.
		if (!worker.isSrvReacheable()) {
			GuiLogger.error(GuiManager.class, "no startup configuration from the server " + GuiProperties.getHostUri());
			exit(false);
		}
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				statusBar = new AxsStatusBar(new GuiStatus());
				// Refreshes the status bar every second, but only while an operator is logged in;
				// the timer is not kept in a field and is not stopped in this class.
				new Timer(1000, new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						if (ServiceManager.instance().isLogged()) {
							refreshStatusBar();
						}
					}
				}).start();
			}
		});
		showLoginPanel();
	}

	/**
	 * Runs on the event thread through invokeAndWait in main. Closing the window does not dispose
	 * it; it goes through exit(true), which asks first.
	 */
	private static void createFrame() {
		frame = new JFrame(getDefaultFrameTitle());
		frame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		frame.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e) {
				exit(true);
			}
		});
		menuBar = new AxsMenuBar();
		frame.setJMenuBar(menuBar);
		contentPanel = new JPanel(new BorderLayout());
		frame.setContentPane(contentPanel);
		// This is the size before setFrameVisible maximizes the frame.
		frame.setSize(new Dimension(1024, 768));
		frame.setLocationRelativeTo(null);
	}

	public static void showLoginPanel() {
		new GuiManagerClosure2().start();
	}

	/**
	 * Shows the wait cursor and, unless totem is set, puts the menu in logged mode before
	 * GuiManagerClosure3 is started.
	 */
	public static void showGuiPanel() {
		setWaitCursor();
		if (!totem) {
			menuBar.setLoggedMode(true);
		}
		new GuiManagerClosure3().start();
	}

	public static JFrame getFrame() {
		return frame;
	}

	public static boolean isTotem() {
		return totem;
	}

	public static CardReadersManager getCardReadersManager() {
		return cardReadersManager;
	}

	public static JComponent getSplashPanel() {
		return new JLabel(ImageLoader.getImageIfPresent("splash.gif"), SwingConstants.CENTER);
	}

	public static String getDefaultFrameTitle() {
		return FRAME_TITLE;
	}

	/**
	 * When logged in with a non-empty plant description, the title becomes the default title, a
	 * dash and that description, as in "AXS Workbench - Plant A"; otherwise the plain title is
	 * used.
	 */
	public static void setFrameTitle(boolean logged) {
		String title = getDefaultFrameTitle();
		if (logged) {
			String plant = ServiceManager.instance().getPlantDescription();
			if (!StringUtils.isEmptyString(plant)) {
				title = title + " - " + plant;
			}
		}
		frame.setTitle(title);
	}

	/**
	 * True only with a display and more than one screen device.
	 */
	public static boolean isExtendedMonitorSupported() {
		return !GraphicsEnvironment.isHeadless() && GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices().length > 1;
	}

	/**
	 * A null key is ignored, and a look and feel that cannot be set is logged while the current
	 * one stays. Existing components are updated only once the frame exists.
	 */
	public static void setLookAndFeel(LAFKey key) {
		if (key == null) {
			return;
		}
		try {
			UIManager.setLookAndFeel(key.getClassName());
			if (frame != null) {
				SwingUtilities.updateComponentTreeUI(frame);
			}
		} catch (Exception ex) {
			GuiLogger.warn(GuiManager.class, "look and feel " + key.getClassName() + " not available: " + ex);
		}
	}

	/**
	 * Both cursor methods do nothing before createFrame has run.
	 */
	public static void setWaitCursor() {
		if (frame != null) {
			frame.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		}
	}

	public static void setDefaultCursor() {
		if (frame != null) {
			frame.setCursor(Cursor.getDefaultCursor());
		}
	}

	public static void refreshStatusBar() {
		if (statusBar != null) {
			statusBar.refresh();
		}
	}

	/**
	 * The alarm bar is shown only when the selected application asks for one, and it is refreshed
	 * in either case.
	 */
	public static void refreshAlarmBar() {
		if (alarmBar != null) {
			IAxsApplication selected = ApplicationManager.getSelected();
			alarmBar.setVisible(selected != null && selected.hasAlarmBar());
			alarmBar.refresh();
		}
	}

	public static int getTabCount() {
		return applicationsPanel == null ? 0 : applicationsPanel.getTabCount();
	}

	public static void addApplication(int index, IAxsApplication application) {
		if (applicationsPanel != null) {
			applicationsPanel.addApplication(index, application);
		}
	}

	/**
	 * Indexes at or past the current tab count are ignored.
	 */
	public static void removeApplication(int index) {
		if (applicationsPanel != null && index < applicationsPanel.getTabCount()) {
			applicationsPanel.removeApplication(index);
		}
	}

	/**
	 * A name that gives a negative index changes nothing.
	 */
	public static void selectApplication(String applicationName) {
		int index = ApplicationManager.getApplicationIndex(applicationName);
		if (applicationsPanel != null && index >= 0) {
			applicationsPanel.setSelectedIndex(index);
		}
	}

	public static void unselectApplication() {
		// Passes -1 to ApplicationManager.tryUnselect, then updates the alarm bar for the new
		// selection.
		ApplicationManager.tryUnselect(-1);
		refreshAlarmBar();
	}

	public static void askLogout() {
		// Logs out only when dialogYesNo returns 0, the same test exit uses.
		if (AxsDialogs.dialogYesNo(ResourceManager.getString("Dialog.question.logout")) == 0) {
			logout();
		}
	}

	/**
	 * Closes the GUI before the server session ends, then shows the logged-out status and returns
	 * to the login panel.
	 */
	private static void logout() {
		setWaitCursor();
		closeGui();
		ServiceManager.instance().logout();
		refreshStatusBar();
		showLoginPanel();
	}

	/**
	 * Stops background work at once on the calling thread, while widget cleanup runs on the event
	 * thread, directly when already there.
	 */
	public static void closeGui() {
		activityWatcher.stopWatchActivity();
		cardReadersManager.tearDownTrackers();
		stationDeviceCache.deactivate();
		ApplicationManager.destroy();
		// Drops the logged-in panels, empties the window, puts the menu in logged-out mode and
		// restores the plain title.
		Runnable cleanup = new Runnable() {
			public void run() {
				mainPanel = null;
				toolBar = null;
				alarmBar = null;
				contentPanel.removeAll();
				menuBar.setLoggedMode(false);
				setFrameTitle(false);
				contentPanel.validate();
				contentPanel.repaint();
			}
		};
		if (SwingUtilities.isEventDispatchThread()) {
			cleanup.run();
		} else {
			SwingUtilities.invokeLater(cleanup);
		}
	}

	/**
	 * With ask true, quitting needs the answer 0 from dialogYesNo. An active session is logged out
	 * before the JVM ends.
	 */
	public static void exit(boolean ask) {
		if (ask && AxsDialogs.dialogYesNo(ResourceManager.getString("Dialog.question.exit")) != 0) {
			return;
		}
		GuiLogger.info(GuiManager.class, "exit");
		if (ServiceManager.instance().isLogged()) {
			ServiceManager.instance().logout();
		}
		System.exit(0);
	}

	private static void setFrameVisible(boolean visible) {
		frame.setVisible(visible);
		// Showing the frame also maximizes it, unless it is already maximized horizontally or
		// vertically.
		if (visible && (frame.getExtendedState() & JFrame.MAXIMIZED_BOTH) == 0) {
			frame.setExtendedState(JFrame.MAXIMIZED_BOTH);
		}
	}

	private static void bringToFront() {
		frame.toFront();
		frame.requestFocus();
	}

	/**
	 * Status bar data source that reads live values from ServiceManager; operator and station are
	 * null when nobody is logged in or the server returns none.
	 */
	private static final class GuiStatus implements IGuiStatus {

		public boolean isLogged() {
			return ServiceManager.instance().isLogged();
		}

		public boolean isServerReachable() {
			return ServiceManager.instance().isServerReachable();
		}

		public String getOperator() {
			OperatorBean operator = isLogged() ? ServiceManager.instance().getOperator() : null;
			return operator == null ? null : operator.getLogin();
		}

		public String getStation() {
			StationBean station = isLogged() ? ServiceManager.instance().getStation() : null;
			return station == null ? null : station.getName();
		}

		/**
		 * Falls back to the local clock when the server time cannot be read.
		 */
		public long getServerTime() {
			try {
				return ServiceManager.instance().currentTimeMillis();
			} catch (RemoteException ex) {
				return System.currentTimeMillis();
			}
		}

		public int getPingDones() {
			return ServiceManager.instance().getPingDones();
		}

		public int getPingFails() {
			return ServiceManager.instance().getPingFails();
		}
	}

	/**
	 * Package-level accessors that let other classes in this package read and set the private
	 * state. The setters return the value they store, and _access$400 and _access$600 call
	 * setFrameVisible and bringToFront.
	 */
	static AxsMenuBar _access$100() {
		return menuBar;
	}

	static ILoginPanel _access$200() {
		return loginPanel;
	}

	static ILoginPanel _access$202(ILoginPanel panel) {
		loginPanel = panel;
		return panel;
	}

	static boolean _access$300() {
		return totem;
	}

	static void _access$400(boolean visible) {
		setFrameVisible(visible);
	}

	static JFrame _access$500() {
		return frame;
	}

	static void _access$600() {
		bringToFront();
	}

	static JPanel _access$700() {
		return contentPanel;
	}

	static AxsStatusBar _access$800() {
		return statusBar;
	}

	static StationDeviceCache _access$900() {
		return stationDeviceCache;
	}

	static CardReadersManager _access$1000() {
		return cardReadersManager;
	}

	static JPanel _access$1100() {
		return mainPanel;
	}

	static JPanel _access$1102(JPanel panel) {
		mainPanel = panel;
		return panel;
	}

	static ActivityWatcher _access$1200() {
		return activityWatcher;
	}

	static AxsToolBar _access$1300() {
		return toolBar;
	}

	static AxsToolBar _access$1302(AxsToolBar bar) {
		toolBar = bar;
		return bar;
	}

	static AlarmBar _access$1400() {
		return alarmBar;
	}

	static AlarmBar _access$1402(AlarmBar bar) {
		alarmBar = bar;
		return bar;
	}

	static ApplicationsPanel _access$1500() {
		return applicationsPanel;
	}

	static ApplicationsPanel _access$1502(ApplicationsPanel panel) {
		applicationsPanel = panel;
		return panel;
	}
}
