package axs.gui.thread;

import static axs.gui.GuiTestSupport.click;
import static axs.gui.GuiTestSupport.find;
import static axs.gui.GuiTestSupport.findAll;
import static axs.gui.GuiTestSupport.getDataDir;
import static axs.gui.GuiTestSupport.onEdt;
import static axs.gui.GuiTestSupport.saveReport;
import static axs.gui.GuiTestSupport.selectTab;
import static axs.gui.GuiTestSupport.startAndLogIn;
import static axs.gui.GuiTestSupport.waitFor;
import static axs.gui.GuiTestSupport.waitForWindow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import axs.gui.GuiTestSupport;
import axs.gui.managers.GuiManager;
import axs.gui.report.AxsJasperViewer;
import axs.gui.search.panel.tiny.ReportTinyPanel;
import axs.wsm.descriptor.BaseDescriptor;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;

public class ReportWorkerTest {

	@ClassRule
	public static final TestRule SERVER = GuiTestSupport.server();

	@Test
	public void runsTheUsersReportFromTheUserSearchAndSavesItFromTheViewer() throws Exception {
		startAndLogIn("admin", "admin");
		selectTab("Users");
		click("Internal users");

		final ReportTinyPanel[] reports = new ReportTinyPanel[1];
		final int[] users = new int[1];
		// Several report panels can exist, so only a showing one whose combo lists a report named
		// "Users" is taken, together with that report's index.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				for (ReportTinyPanel panel : findAll(GuiManager.getFrame(), ReportTinyPanel.class)) {
					JComboBox combo = find(panel, JComboBox.class);
					for (int i = 0; panel.isShowing() && i < combo.getItemCount(); i++) {
						if ("Users".equals(((BaseDescriptor) combo.getItemAt(i)).getName())) {
							users[0] = i;
							reports[0] = panel;
							return true;
						}
					}
				}
				return false;
			}
		});
		onEdt(new Runnable() {
			public void run() {
				find(reports[0], JComboBox.class).setSelectedIndex(users[0]);
				for (AbstractButton button : findAll(reports[0], AbstractButton.class)) {
					// The print button has no text and is found by its tooltip.
					if ("Print".equals(button.getToolTipText())) {
						button.doClick();
					}
				}
			}
		});

		AxsJasperViewer viewer = waitForWindow(AxsJasperViewer.class);
		File pdf = saveReport(viewer, "PDF", new File(getDataDir(), "users.pdf"));
		// ISO-8859-1 maps each byte to one char, so the "%PDF" header is checked byte for byte.
		assertTrue(new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.ISO_8859_1).startsWith("%PDF"));

		File csv = saveReport(viewer, "CSV", new File(getDataDir(), "users.csv"));
		List<String> rows = Files.readAllLines(csv.toPath(), StandardCharsets.UTF_8);
		// Row 0 is skipped. Rows are expected in last-name order, not in identifier order.
		assertEquals("Last name,First name,Identifier", rows.get(1));
		assertEquals("Bianchi,Anna,E002", rows.get(2));
		assertEquals("Rossi,Mario,E001", rows.get(3));
		assertEquals("Russo,Giulia,E004", rows.get(4));
		assertEquals("Verdi,Luca,E003", rows.get(5));

		File xls = saveReport(viewer, "XLS", new File(getDataDir(), "users.xls"));
		// readInt reads big-endian, so the first four bytes must be D0 CF 11 E0, the
		// compound-document signature of XLS files.
		assertEquals(0xD0CF11E0, new DataInputStream(new FileInputStream(xls)).readInt());
	}
}
