package axs.gui.apps.meeting;

import static axs.gui.GuiTestSupport.answer;
import static axs.gui.GuiTestSupport.click;
import static axs.gui.GuiTestSupport.clickResult;
import static axs.gui.GuiTestSupport.find;
import static axs.gui.GuiTestSupport.findAll;
import static axs.gui.GuiTestSupport.onEdt;
import static axs.gui.GuiTestSupport.otherOperations;
import static axs.gui.GuiTestSupport.popupResult;
import static axs.gui.GuiTestSupport.selectTab;
import static axs.gui.GuiTestSupport.startAndLogIn;
import static axs.gui.GuiTestSupport.waitFor;
import static axs.gui.GuiTestSupport.waitForOptionPane;
import static org.junit.Assert.assertEquals;

import axs.gui.GuiTestSupport;
import axs.gui.apps.urm.search.MeetingSearchPanel;
import axs.gui.apps.urm.search.ParticipantSearchPanel;
import axs.gui.managers.ApplicationManager;
import axs.gui.managers.ServiceManager;
import axs.gui.search.panel.SearchPanel;
import axs.gui.search.panel.tiny.MeetingTinyPanel;
import axs.gui.util.GuiUtils;
import axs.wsm.data.query.ParticipationFilter;
import axs.wsm.descriptor.BaseDescriptor;

import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;

public class MeetingTest {

	@ClassRule
	public static final TestRule SERVER = GuiTestSupport.server();

	@Test
	public void createsAMeetingAddsTwoParticipantsChecksOneInAndDeletesTheMeetingWithItsParticipations() throws Exception {
		startAndLogIn("admin", "admin");

		selectTab("Meetings");
		click("Meetings");
		click("Create");
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// The form is filled only once the selected application's viewer reports itself
				// built.
				return ApplicationManager.getSelected().getViewer() != null && ApplicationManager.getSelected().getViewer().isBuilt();
			}
		});
		onEdt(new Runnable() {
			public void run() {
				// Only the first text field gets the name; the return ends the loop.
				for (JTextField field : findAll(ApplicationManager.getSelected().getViewer().getComponent(), JTextField.class)) {
					field.setText("Board");
					return;
				}
			}
		});
		click("Save");
		final int[] board = new int[1];
		// The new meeting's id is taken from the server by its name. 0 means not yet found, and a
		// later match overwrites an earlier one.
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
		otherOperations(participants);
		click("Insert participation");
		// The insertion asks for the meeting in a dialog; its first combo is set to the new
		// meeting.
		JOptionPane chooser = chooser();
		choose(chooser, board[0]);
		answer(chooser, "OK");
		answer(waitForOptionPane("2 participations inserted into Board"), "OK");
		clickResult(participants.getResultList(), 0, 1);
		click("Checkin participant");
		answer(waitForOptionPane("Checkin participant done"), "OK");

		// The search is narrowed to the new meeting and to index 1 of the second combo. This must
		// leave one result, id 5610, while the server still holds both participations.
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
		for (int i = 0; i < meetings.getResultList().getModel().getSize(); i++) {
			if (((BaseDescriptor) meetings.getResultList().getModel().getElementAt(i)).getId() == board[0]) {
				popupResult(meetings.getResultList(), i);
			}
		}
		click("Delete");
		answer(waitForOptionPane("Delete object"), "Yes");
		// Deleting the meeting must also remove all its participations. The two participations of
		// meeting 5620 must be left untouched.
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

	/**
	 * Participations of the given meeting id, read with type code 139.
	 */
	private static Collection participations(int meeting) throws Exception {
		ParticipationFilter filter = new ParticipationFilter();
		filter.setMeetingId(meeting);
		return ServiceManager.instance().readDescriptor((short) 139, filter);
	}

	/**
	 * Waits until the first combo of the container offers the id, then selects it on the event
	 * dispatch thread. The first JComboBox found is used, so component order matters.
	 */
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

	/**
	 * Returns the first showing option pane that holds a combo.
	 */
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

	/**
	 * Runs the search of the given panel type and waits for exactly the given number of results.
	 */
	private static SearchPanel search(Class<? extends SearchPanel> type, final int found) throws Exception {
		final SearchPanel panel = GuiTestSupport.search(type);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return panel.getResultList().getModel().getSize() == found;
			}
		});
		return panel;
	}
}
