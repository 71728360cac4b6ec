package axs.gui.apps.meeting;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import axs.gui.apps.urm.search.MeetingSearchPanel;
import axs.gui.apps.urm.search.ParticipantSearchPanel;
import axs.gui.components.ApplicationsPanel;
import axs.gui.managers.ApplicationManager;
import axs.gui.managers.GuiManager;
import axs.gui.managers.ServiceManager;
import axs.gui.search.panel.SearchPanel;
import axs.wsm.beans.ParticipationBean;
import axs.wsm.descriptor.BaseDescriptor;
import axs.wsm.server.StandInServer;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.io.FileWriter;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class MeetingTest {

	private static StandInServer server;

	@BeforeClass
	public static void startServer() throws Exception {
		ServerSocket socket = new ServerSocket(0);
		int port = socket.getLocalPort();
		socket.close();
		server = new StandInServer(port, StandInServer.class.getResourceAsStream(StandInServer.SEED));
		File dir = Files.createTempDirectory("axs-gui").toFile();
		File settings = new File(dir, "axs-gui.properties");
		FileWriter writer = new FileWriter(settings);
		writer.write("server.host=localhost\nserver.rmi.port=" + port + "\n");
		writer.close();
		System.setProperty("axs.gui.properties", settings.getAbsolutePath());
		System.setProperty("axs.gui.dataDir", dir.getAbsolutePath());
		System.setProperty("java.util.prefs.userRoot", dir.getAbsolutePath());
	}

	@AfterClass
	public static void stopServer() throws Exception {
		server.stop();
	}

	@Test
	public void createsAMeetingChecksAParticipantInAndDeletesAMeetingWithItsParticipations() throws Exception {
		GuiManager.main(new String[0]);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return find(GuiManager.getFrame(), JPasswordField.class) != null && find(GuiManager.getFrame(), JPasswordField.class).isShowing();
			}
		});
		onEdt(new Runnable() {
			public void run() {
				for (JTextField field : findAll(GuiManager.getFrame(), JTextField.class)) {
					field.setText("admin");
				}
			}
		});
		click("Login");

		selectTab("Meetings");
		click("Meetings");
		click("Create");
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return ApplicationManager.getSelected().getViewer() != null && ApplicationManager.getSelected().getViewer().isBuilt();
			}
		});
		onEdt(new Runnable() {
			public void run() {
				for (JTextField field : findAll(ApplicationManager.getSelected().getViewer().getComponent(), JTextField.class)) {
					field.setText("Board");
					return;
				}
			}
		});
		click("Save");
		waitFor(new Callable<Boolean>() {
			public Boolean call() throws Exception {
				for (Object meeting : ServiceManager.instance().readDescriptor((short) 134)) {
					if ("Board".equals(((BaseDescriptor) meeting).getName())) {
						return true;
					}
				}
				return false;
			}
		});

		selectTab("Users");
		click("Participants");
		SearchPanel participants = search(ParticipantSearchPanel.class, 2);
		clickResult(participants, 0);
		click("Checkin participant");
		waitForLabel("Checkin participant done");
		click("OK");
		assertNotNull(((ParticipationBean) ServiceManager.instance().readBean(5621, (short) 139)).getDateCheckIn());
		assertNull(((ParticipationBean) ServiceManager.instance().readBean(5622, (short) 139)).getDateCheckIn());

		selectTab("Meetings");
		final SearchPanel meetings = search(MeetingSearchPanel.class, 2);
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				for (BaseDescriptor meeting : meetings.getResultList().getElements()) {
					if (meeting.getId() == 5620) {
						((ExtMeetingApplication) ApplicationManager.getSelected()).deleteObject(meeting);
					}
				}
			}
		});
		click("Yes");
		waitFor(new Callable<Boolean>() {
			public Boolean call() throws Exception {
				for (Object meeting : ServiceManager.instance().readDescriptor((short) 134)) {
					if (((BaseDescriptor) meeting).getId() == 5620) {
						return false;
					}
				}
				return ServiceManager.instance().readDescriptor((short) 139).isEmpty();
			}
		});
	}

	private static void selectTab(final String title) throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				ApplicationsPanel applications = find(GuiManager.getFrame(), ApplicationsPanel.class);
				return applications != null && applications.indexOfTab(title) >= 0;
			}
		});
		onEdt(new Runnable() {
			public void run() {
				ApplicationsPanel applications = find(GuiManager.getFrame(), ApplicationsPanel.class);
				applications.setSelectedIndex(applications.indexOfTab(title));
			}
		});
	}

	private static SearchPanel search(final Class<? extends SearchPanel> type, final int found) throws Exception {
		final SearchPanel[] panel = new SearchPanel[1];
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				panel[0] = find(GuiManager.getFrame(), type);
				return panel[0] != null && panel[0].isShowing();
			}
		});
		onEdt(new Runnable() {
			public void run() {
				for (AbstractButton button : findAll(panel[0], AbstractButton.class)) {
					if ("Search".equals(button.getText())) {
						button.doClick();
					}
				}
			}
		});
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return panel[0].getResultList().getModel().getSize() == found;
			}
		});
		return panel[0];
	}

	private static void clickResult(final SearchPanel panel, final int index) throws Exception {
		onEdt(new Runnable() {
			public void run() {
				JList list = panel.getResultList();
				Rectangle cell = list.getCellBounds(index, index);
				for (MouseListener listener : list.getMouseListeners()) {
					listener.mouseClicked(new MouseEvent(list, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), InputEvent.BUTTON1_DOWN_MASK,
							cell.x + 1, cell.y + 1, 1, false, MouseEvent.BUTTON1));
				}
			}
		});
	}

	private static void waitForLabel(final String text) throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				for (Window window : Window.getWindows()) {
					for (JLabel label : findAll(window, JLabel.class)) {
						if (window.isShowing() && text.equals(label.getText())) {
							return true;
						}
					}
				}
				return false;
			}
		});
	}

	private static void click(final String text) throws Exception {
		final AbstractButton[] found = new AbstractButton[1];
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				for (Window window : Window.getWindows()) {
					for (AbstractButton button : findAll(window, AbstractButton.class)) {
						if (text.equals(button.getText()) && button.isEnabled() && button.isShowing()) {
							found[0] = button;
							return true;
						}
					}
				}
				return false;
			}
		});
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				found[0].doClick();
			}
		});
	}

	private static void onEdt(Runnable runnable) throws Exception {
		SwingUtilities.invokeAndWait(runnable);
	}

	private static void waitFor(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 60000;
		while (System.currentTimeMillis() < end) {
			if (Boolean.TRUE.equals(condition.call())) {
				return;
			}
			Thread.sleep(200);
		}
		throw new AssertionError("timed out");
	}

	private static <T> T find(Component root, Class<T> type) {
		List<T> all = findAll(root, type);
		return all.isEmpty() ? null : all.get(0);
	}

	private static <T> List<T> findAll(Component root, Class<T> type) {
		List<T> found = new ArrayList<T>();
		if (root == null) {
			return found;
		}
		if (type.isInstance(root)) {
			found.add(type.cast(root));
		}
		if (root instanceof Container) {
			for (Component child : ((Container) root).getComponents()) {
				found.addAll(findAll(child, type));
			}
		}
		return found;
	}
}
