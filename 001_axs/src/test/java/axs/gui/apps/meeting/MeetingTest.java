package axs.gui.apps.meeting;

import static axs.gui.GuiTestSupport.click;
import static axs.gui.GuiTestSupport.find;
import static axs.gui.GuiTestSupport.findAll;
import static axs.gui.GuiTestSupport.onEdt;
import static axs.gui.GuiTestSupport.selectTab;
import static axs.gui.GuiTestSupport.startAndLogIn;
import static axs.gui.GuiTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import axs.gui.GuiTestSupport;
import axs.gui.apps.urm.search.MeetingSearchPanel;
import axs.gui.apps.urm.search.ParticipantSearchPanel;
import axs.gui.managers.ApplicationManager;
import axs.gui.managers.GuiManager;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.search.panel.SearchPanel;
import axs.gui.search.panel.tiny.MeetingTinyPanel;
import axs.gui.util.GuiUtils;
import axs.wsm.data.query.ParticipationFilter;
import axs.wsm.descriptor.BaseDescriptor;
import axs.wsm.server.StandInServer;

import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class MeetingTest {

	private static StandInServer server;

	@BeforeClass
	public static void startServer() throws Exception {
		server = GuiTestSupport.startServer();
	}

	@AfterClass
	public static void stopServer() throws Exception {
		server.stop();
	}

	@Test
	public void createsAMeetingAddsTwoParticipantsChecksOneInAndDeletesTheMeetingWithItsParticipations() throws Exception {
		startAndLogIn("admin", "admin");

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
		final int[] board = new int[1];
		waitFor(new Callable<Boolean>() {
			public Boolean call() throws Exception {
				for (Object meeting : ServiceManager.instance().readDescriptor((short) 134)) {
					if ("Board".equals(((BaseDescriptor) meeting).getName())) {
						board[0] = ((BaseDescriptor) meeting).getId();
					}
				}
				return board[0] != 0;
			}
		});

		selectTab("Users");
		click("Participants");
		final SearchPanel participants = search(ParticipantSearchPanel.class, 2);
		onEdt(new Runnable() {
			public void run() {
				for (AbstractButton button : findAll(participants, AbstractButton.class)) {
					if (ResourceManager.getString("Search.button.otherOperations").equals(button.getToolTipText())) {
						button.doClick();
					}
				}
			}
		});
		click("Insert participation");
		JOptionPane chooser = chooser();
		choose(chooser, board[0]);
		answer(chooser, "OK");
		answer(dialog("2 participations inserted into Board"), "OK");
		clickResult(participants, 0);
		click("Checkin participant");
		answer(dialog("Checkin participant done"), "OK");

		final MeetingTinyPanel meeting = find(participants, MeetingTinyPanel.class);
		choose(meeting, board[0]);
		onEdt(new Runnable() {
			public void run() {
				findAll(meeting, JComboBox.class).get(1).setSelectedIndex(1);
			}
		});
		search(ParticipantSearchPanel.class, 1);
		assertEquals(5610, participants.getResultList().getElements().get(0).getId());
		assertEquals(2, participations(board[0]).size());

		selectTab("Meetings");
		final SearchPanel meetings = search(MeetingSearchPanel.class, 2);
		onEdt(new Runnable() {
			public void run() {
				JList list = meetings.getResultList();
				for (int i = 0; i < list.getModel().getSize(); i++) {
					if (((BaseDescriptor) list.getModel().getElementAt(i)).getId() == board[0]) {
						Rectangle cell = list.getCellBounds(i, i);
						for (MouseListener listener : list.getMouseListeners()) {
							listener.mousePressed(new MouseEvent(list, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), 0,
									cell.x + 1, cell.y + 1, 1, true, MouseEvent.BUTTON3));
						}
					}
				}
			}
		});
		click("Delete");
		answer(dialog("Delete object"), "Yes");
		waitFor(new Callable<Boolean>() {
			public Boolean call() throws Exception {
				for (Object meeting : ServiceManager.instance().readDescriptor((short) 134)) {
					if (((BaseDescriptor) meeting).getId() == board[0]) {
						return false;
					}
				}
				return participations(board[0]).isEmpty();
			}
		});
		assertEquals(2, participations(5620).size());
	}

	private static Collection participations(int meeting) throws Exception {
		ParticipationFilter filter = new ParticipationFilter();
		filter.setMeetingId(meeting);
		return ServiceManager.instance().readDescriptor((short) 139, filter);
	}

	private static void choose(final Container container, final int id) throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return GuiUtils.findId(findAll(container, JComboBox.class).get(0), id) != null;
			}
		});
		onEdt(new Runnable() {
			public void run() {
				JComboBox combo = findAll(container, JComboBox.class).get(0);
				combo.setSelectedItem(GuiUtils.findId(combo, id));
			}
		});
	}

	private static JOptionPane chooser() throws Exception {
		final List<JOptionPane> found = new ArrayList<JOptionPane>();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				for (Window window : Window.getWindows()) {
					for (JOptionPane candidate : findAll(window, JOptionPane.class)) {
						if (candidate.isShowing() && find(candidate, JComboBox.class) != null) {
							found.add(candidate);
							return true;
						}
					}
				}
				return false;
			}
		});
		return found.get(0);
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

	private static JOptionPane dialog(final String message) throws Exception {
		final JOptionPane[] found = new JOptionPane[1];
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				for (Window window : Window.getWindows()) {
					for (JOptionPane pane : findAll(window, JOptionPane.class)) {
						if (pane.isShowing() && String.valueOf(pane.getMessage()).contains(message)) {
							found[0] = pane;
							return true;
						}
					}
				}
				return false;
			}
		});
		return found[0];
	}

	private static void answer(final JOptionPane pane, final String button) throws Exception {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				for (AbstractButton candidate : findAll(pane, AbstractButton.class)) {
					if (button.equals(candidate.getText())) {
						candidate.doClick();
					}
				}
			}
		});
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return !pane.isShowing();
			}
		});
	}
}
