package axs.gui.managers;

import static axs.gui.GuiTestSupport.click;
import static axs.gui.GuiTestSupport.find;
import static axs.gui.GuiTestSupport.findAll;
import static axs.gui.GuiTestSupport.login;
import static axs.gui.GuiTestSupport.onEdt;
import static axs.gui.GuiTestSupport.waitFor;

import axs.gui.GuiTestSupport;
import axs.gui.apps.analyser.results.AnalyserTable;
import axs.gui.apps.analyser.search.journals.OperatorJournalsSearchPanel;
import axs.gui.components.ApplicationsPanel;
import axs.gui.components.dialogs.OperatorJournalCreatorFrame;
import axs.wsm.server.StandInServer;

import java.awt.Component;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class OperatorJournalManagerTest {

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
	public void aShiftOperatorWritesTheJournalAtLoginAndTheAnalyserFindsTheEntry() throws Exception {
		GuiManager.main(new String[0]);
		login("shift", "shift");
		final OperatorJournalCreatorFrame[] journal = new OperatorJournalCreatorFrame[1];
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				for (Window window : Window.getWindows()) {
					if (window instanceof OperatorJournalCreatorFrame && window.isShowing()) {
						journal[0] = (OperatorJournalCreatorFrame) window;
						return true;
					}
				}
				return false;
			}
		});
		onEdt(new Runnable() {
			public void run() {
				find(journal[0], JTextArea.class).setText("Shift started, all gates closed");
				for (AbstractButton button : findAll(journal[0], AbstractButton.class)) {
					if (ResourceManager.getString("save").equals(button.getText())) {
						button.doClick();
					}
				}
			}
		});
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				ApplicationsPanel applications = find(GuiManager.getFrame(), ApplicationsPanel.class);
				return !journal[0].isShowing() && applications != null
						&& applications.indexOfTab(ResourceManager.getString("AnalyserApplication")) >= 0;
			}
		});
		onEdt(new Runnable() {
			public void run() {
				ApplicationsPanel applications = find(GuiManager.getFrame(), ApplicationsPanel.class);
				applications.setSelectedIndex(applications.indexOfTab(ResourceManager.getString("AnalyserApplication")));
			}
		});
		click(ResourceManager.getString("SearchPanel.operatorJournals"));
		final OperatorJournalsSearchPanel panel = waitForShowing(OperatorJournalsSearchPanel.class);
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				panel.getrButton().doClick();
			}
		});
		final AnalyserTable table = waitForRows(1);
		onEdt(new Runnable() {
			public void run() {
				table.setRowSelectionInterval(0, 0);
			}
		});
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				for (JTextComponent text : findAll(GuiManager.getFrame(), JTextComponent.class)) {
					if (text.isShowing() && text.getText().contains("Shift started, all gates closed")) {
						return true;
					}
				}
				for (JLabel label : findAll(GuiManager.getFrame(), JLabel.class)) {
					if (label.isShowing() && String.valueOf(label.getText()).contains("Shift started, all gates closed")) {
						return true;
					}
				}
				return false;
			}
		});
	}

	private static AnalyserTable waitForRows(final int rows) throws Exception {
		final AnalyserTable[] found = new AnalyserTable[1];
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				found[0] = find(GuiManager.getFrame(), AnalyserTable.class);
				return found[0] != null && found[0].isShowing() && found[0].getRowCount() == rows;
			}
		});
		return found[0];
	}

	private static <T extends Component> T waitForShowing(final Class<T> type) throws Exception {
		final List<T> found = new ArrayList<T>();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				T component = find(GuiManager.getFrame(), type);
				if (component != null && component.isShowing()) {
					found.add(component);
					return true;
				}
				return false;
			}
		});
		return found.get(0);
	}
}
