package axs.gui.managers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import axs.wsm.server.StandInServer;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.InputStream;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class CardReadersManagerTest {

	@Test
	public void startsTheDeskReaderOfTheStationAndReportsItsMissingPort() throws Exception {
		Process child = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp",
				System.getProperty("java.class.path"), Child.class.getName()).redirectErrorStream(true).start();
		InputStream in = child.getInputStream();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) > 0;) {
			out.write(buffer, 0, n);
		}
		String output = out.toString();
		assertEquals(output, 0, child.waitFor());
		assertTrue(output, output.contains("message: Card reader Desk reader: unable to open port COM1"));
	}

	public static class Child {

		public static void main(String[] args) throws Exception {
			ServerSocket socket = new ServerSocket(0);
			int port = socket.getLocalPort();
			socket.close();
			new StandInServer(port, StandInServer.class.getResourceAsStream(StandInServer.SEED));
			File dir = Files.createTempDirectory("axs-gui").toFile();
			File settings = new File(dir, "axs-gui.properties");
			FileWriter writer = new FileWriter(settings);
			writer.write("server.host=localhost\nserver.rmi.port=" + port + "\n");
			writer.close();
			System.setProperty("axs.gui.properties", settings.getAbsolutePath());
			System.setProperty("axs.gui.dataDir", dir.getAbsolutePath());
			System.setProperty("java.util.prefs.userRoot", dir.getAbsolutePath());

			GuiManager.main(new String[0]);
			long end = System.currentTimeMillis() + 60000;
			boolean loggingIn = false;
			while (System.currentTimeMillis() < end) {
				if (!loggingIn && !findAll(GuiManager.getFrame(), JPasswordField.class).isEmpty()) {
					login();
					loggingIn = true;
				}
				for (Window window : Window.getWindows()) {
					if (window instanceof JDialog && window.isShowing() && texts(window).contains("Card reader")) {
						System.out.println("message: " + texts(window));
						System.exit(0);
					}
				}
				Thread.sleep(200);
			}
			System.exit(2);
		}

		private static void login() throws Exception {
			SwingUtilities.invokeAndWait(new Runnable() {
				public void run() {
					for (JTextField field : findAll(GuiManager.getFrame(), JTextField.class)) {
						field.setText("admin");
					}
					for (AbstractButton button : findAll(GuiManager.getFrame(), AbstractButton.class)) {
						if ("Login".equals(button.getText())) {
							button.doClick();
						}
					}
				}
			});
		}

		private static String texts(Component component) {
			StringBuilder text = new StringBuilder();
			for (JLabel label : findAll(component, JLabel.class)) {
				if (label.getText() != null) {
					text.append(label.getText());
				}
			}
			return text.toString();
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
}
