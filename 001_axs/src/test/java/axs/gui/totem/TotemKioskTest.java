package axs.gui.totem;

import static axs.gui.GuiTestSupport.find;
import static axs.gui.GuiTestSupport.findAll;
import static axs.gui.GuiTestSupport.onEdt;
import static axs.gui.GuiTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import axs.gui.GuiTestSupport;
import axs.gui.managers.GuiManager;
import axs.gui.managers.ServiceManager;
import axs.gui.totem.panels.OperationSelectionPanel;
import axs.gui.totem.panels.SteppedOperationPanel;
import axs.gui.totem.panels.TextPanel;
import axs.wsm.descriptor.StationDescriptor;
import axs.wsm.descriptor.VisitDescriptor;
import axs.wsm.server.StandInServer;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTextField;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class TotemKioskTest {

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
	public void aVisitorChecksInAndChecksOutTheVisitHeCheckedIn() throws Exception {
		GuiManager.main(new String[] { "-totem" });
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return find(GuiManager.getFrame(), TotemLoginPanel.class) != null && find(GuiManager.getFrame(), JComboBox.class) != null;
			}
		});
		onEdt(new Runnable() {
			public void run() {
				for (JTextField field : findAll(GuiManager.getFrame(), JTextField.class)) {
					field.setText("admin");
				}
				JComboBox<?> stations = find(GuiManager.getFrame(), JComboBox.class);
				for (int i = 0; i < stations.getItemCount(); i++) {
					if ("TOTEM01".equals(((StationDescriptor) stations.getItemAt(i)).getIdentifier())) {
						stations.setSelectedIndex(i);
					}
				}
				press("Login");
			}
		});
		waitForText("Check-in");
		assertTrue(shownTexts(find(GuiManager.getFrame(), OperationSelectionPanel.class)).contains("Check-out"));

		clickLabel("Check-in");
		waitForText("Who are you?");
		onEdt(new Runnable() {
			public void run() {
				press("Next");
			}
		});
		waitForText("Missing property value: Last name");
		typeAndNext("Smith", "John");
		waitForText("John Smith");
		next("Your data");
		next("Your contact");
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				JList<?> list = find(current(), JList.class);
				return list != null && list.getModel().getSize() > 0;
			}
		});
		onEdt(new Runnable() {
			public void run() {
				find(current(), JList.class).setSelectedIndex(0);
			}
		});
		next("Privacy");
		accept();
		next("Security");
		accept();
		next("Check-in");
		waitForText("Done");
		onEdt(new Runnable() {
			public void run() {
				press("Cancel");
			}
		});

		clickLabel("Check-out");
		waitForText("Who are you?");
		typeAndNext("John", "Smith");
		waitForText("John Smith");
		next("Looking for your visit.");
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				JList<?> list = find(current(), JList.class);
				return list != null && list.getModel().getSize() > 0;
			}
		});
		assertFalse(shownTexts(current()).contains("Nothing found"));
		assertFalse(shownTexts(current()).contains("Brown Emma"));
		onEdt(new Runnable() {
			public void run() {
				JList visits = find(current(), JList.class);
				visits.setSelectedIndex(visits.getModel().getSize() - 1);
			}
		});
		next("Check-out");
		waitForText("Done");
		VisitDescriptor visit = null;
		for (Object o : (Collection<?>) ServiceManager.instance().readDescriptor((short) 51)) {
			if (visit == null || ((VisitDescriptor) o).getId() > visit.getId()) {
				visit = (VisitDescriptor) o;
			}
		}
		assertEquals("Smith John", visit.getName());
		assertNotNull(visit.getVisitEnd());
	}

	private static Component current() {
		for (SteppedOperationPanel panel : findAll(GuiManager.getFrame(), SteppedOperationPanel.class)) {
			if (panel.isShowing()) {
				return panel;
			}
		}
		return null;
	}

	private static void typeAndNext(final String first, final String second) throws Exception {
		onEdt(new Runnable() {
			public void run() {
				List<JTextField> fields = findAll(current(), JTextField.class);
				fields.get(0).setText(first);
				fields.get(1).setText(second);
				press("Next");
			}
		});
	}

	private static void next(String title) throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return button("Next").isEnabled();
			}
		});
		onEdt(new Runnable() {
			public void run() {
				press("Next");
			}
		});
		waitForText(title);
	}

	private static void accept() throws Exception {
		onEdt(new Runnable() {
			public void run() {
				find(current(), JCheckBox.class).setSelected(true);
			}
		});
	}

	private static void clickLabel(final String text) throws Exception {
		waitForText(text);
		onEdt(new Runnable() {
			public void run() {
				for (TextPanel panel : findAll(GuiManager.getFrame(), TextPanel.class)) {
					if (shownTexts(panel).contains(">" + text + "<")) {
						panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 10, 10, 1, false, MouseEvent.BUTTON1));
						return;
					}
				}
				throw new AssertionError("no operation " + text);
			}
		});
	}

	private static AbstractButton button(String text) {
		Component root = current() != null ? current() : GuiManager.getFrame();
		for (AbstractButton button : findAll(root, AbstractButton.class)) {
			if (text.equals(button.getText()) && button.isShowing()) {
				return button;
			}
		}
		throw new AssertionError("no button " + text);
	}

	private static void press(String text) {
		button(text).doClick();
	}

	private static void waitForText(final String text) throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return shownTexts(GuiManager.getFrame()).contains(text);
			}
		});
	}

	private static String shownTexts(Component component) {
		StringBuilder text = new StringBuilder();
		for (Component c : findAll(component, Component.class)) {
			if (!c.isShowing()) {
				continue;
			}
			if (c instanceof JLabel && ((JLabel) c).getText() != null) {
				text.append(((JLabel) c).getText()).append('\n');
			} else if (c instanceof JList) {
				JList<?> list = (JList<?>) c;
				for (int i = 0; i < list.getModel().getSize(); i++) {
					text.append(list.getModel().getElementAt(i)).append('\n');
				}
			}
		}
		return text.toString();
	}
}
