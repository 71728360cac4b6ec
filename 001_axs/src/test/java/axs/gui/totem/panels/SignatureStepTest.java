package axs.gui.totem.panels;

import axs.gui.managers.GuiManager;
import axs.gui.managers.ResourceManager;
import axs.gui.totem.TotemLoginPanel;
import axs.wsm.descriptor.StationDescriptor;
import axs.wsm.server.StandInServer;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileWriter;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class SignatureStepTest {

	private static StandInServer server;

	@BeforeClass
	public static void startServer() throws Exception {
		ServerSocket socket = new ServerSocket(0);
		int port = socket.getLocalPort();
		socket.close();
		server = new StandInServer(port, StandInServer.class.getResourceAsStream(StandInServer.SEED));
		File dir = Files.createTempDirectory("axs-signature").toFile();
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
	public void aVisitorCheckingInOnAStationWithSignaturesIsToldThatNoPadIsFound() throws Exception {
		GuiManager.main(new String[] { "-totem" });
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				for (AbstractButton login : findAll(GuiManager.getFrame(), AbstractButton.class)) {
					if ("Login".equals(login.getText()) && login.isShowing()) {
						return find(GuiManager.getFrame(), TotemLoginPanel.class) != null && find(GuiManager.getFrame(), JComboBox.class) != null;
					}
				}
				return false;
			}
		});
		onEdt(new Runnable() {
			public void run() {
				for (JTextField field : findAll(GuiManager.getFrame(), JTextField.class)) {
					field.setText("admin");
				}
				JComboBox<?> stations = find(GuiManager.getFrame(), JComboBox.class);
				for (int i = 0; i < stations.getItemCount(); i++) {
					if ("TOTEM02".equals(((StationDescriptor) stations.getItemAt(i)).getIdentifier())) {
						stations.setSelectedIndex(i);
					}
				}
				click("Login");
			}
		});
		clickLabel("Check-in");
		waitForText("Who are you?");
		typeAndNext("Smith", "John");
		waitForText("John Smith");
		next("Your data");
		next("Your contact");
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return find(current(), JList.class).getModel().getSize() > 0;
			}
		});
		onEdt(new Runnable() {
			public void run() {
				find(current(), JList.class).setSelectedIndex(0);
			}
		});
		next("Privacy");
		accept();
		next(ResourceManager.getString("Totem.signature.noDevice"));
		onEdt(new Runnable() {
			public void run() {
				if (button("Next").isEnabled()) {
					throw new AssertionError("a visitor goes on without signing");
				}
			}
		});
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
				click("Next");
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
				click("Next");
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
					if (texts(panel).contains(">" + text + "<")) {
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

	private static void click(String text) {
		button(text).doClick();
	}

	private static void onEdt(Runnable runnable) throws Exception {
		SwingUtilities.invokeAndWait(runnable);
	}

	private static void waitForText(final String text) throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return texts(GuiManager.getFrame()).contains(text);
			}
		});
	}

	private static void waitFor(final Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 60000;
		final boolean[] met = new boolean[1];
		while (System.currentTimeMillis() < end) {
			onEdt(new Runnable() {
				public void run() {
					try {
						met[0] = Boolean.TRUE.equals(condition.call());
					} catch (Exception e) {
						met[0] = false;
					}
				}
			});
			if (met[0]) {
				return;
			}
			Thread.sleep(100);
		}
		throw new AssertionError("timed out");
	}

	private static String texts(Component component) {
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
