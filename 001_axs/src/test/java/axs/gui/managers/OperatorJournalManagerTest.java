package axs.gui.managers;

import static axs.gui.GuiTestSupport.click;
import static axs.gui.GuiTestSupport.find;
import static axs.gui.GuiTestSupport.findAll;
import static axs.gui.GuiTestSupport.login;
import static axs.gui.GuiTestSupport.onEdt;
import static axs.gui.GuiTestSupport.selectTab;
import static axs.gui.GuiTestSupport.showing;
import static axs.gui.GuiTestSupport.waitFor;
import static axs.gui.GuiTestSupport.waitForRows;
import static axs.gui.GuiTestSupport.waitForWindow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import axs.gui.GuiTestSupport;
import axs.gui.apps.analyser.results.AnalyserTable;
import axs.gui.apps.analyser.search.journals.OperatorJournalsSearchPanel;
import axs.gui.components.dialogs.OperatorJournalCreatorFrame;
import axs.gui.search.panel.tiny.OperatorJournalTinyPanel;
import axs.wsm.beans.OperatorJournalBean;

import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;

public class OperatorJournalManagerTest {

	@ClassRule
	public static final TestRule SERVER = GuiTestSupport.server();

	@Test
	public void aShiftOperatorWritesTheJournalAtLoginAndTheAnalyserFindsTheEntry() throws Exception {
		GuiManager.main(new String[0]);
		login("shift", "shift");
		// A "shift" login opens the journal creator on its own; the test waits for that window
		// instead of opening it.
		final OperatorJournalCreatorFrame journal = waitForWindow(OperatorJournalCreatorFrame.class);
		onEdt(new Runnable() {
			public void run() {
				find(journal, JTextArea.class).setText("Shift started, all gates closed");
				// The Save button is found by its localized label, so renaming the "save" resource
				// breaks this lookup.
				for (AbstractButton button : findAll(journal, AbstractButton.class)) {
					if (ResourceManager.getString("save").equals(button.getText())) {
						button.doClick();
					}
				}
			}
		});
		// The journal window closing is the only sign that the save went through.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return !journal.isShowing();
			}
		});
		// This second entry is written straight to the service and does not contain "gates", so
		// the search below must filter it out and leave exactly one row.
		OperatorJournalBean other = new OperatorJournalBean();
		other.setContents("Lobby door left open");
		ServiceManager.instance().writeBean(other);
		selectTab(ResourceManager.getString("AnalyserApplication"));
		click(ResourceManager.getString("SearchPanel.operatorJournals"));
		final OperatorJournalsSearchPanel panel = showing(OperatorJournalsSearchPanel.class);
		onEdt(new Runnable() {
			public void run() {
				find(find(panel, OperatorJournalTinyPanel.class), JTextField.class).setText("gates");
			}
		});
		click(panel.getrButton());
		final AnalyserTable table = waitForRows(1);
		assertEquals("Information", table.getModel().getValueAt(0, 4));
		onEdt(new Runnable() {
			public void run() {
				table.setRowSelectionInterval(0, 0);
			}
		});
		// The saved text may be shown in a text component or a label, so both are scanned;
		// String.valueOf keeps a null label text from throwing.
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
		assertTrue(GuiTestSupport.texts(GuiManager.getFrame()).contains("Information\n"));
	}
}
