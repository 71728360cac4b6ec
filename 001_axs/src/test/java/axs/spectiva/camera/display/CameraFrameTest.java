package axs.spectiva.camera.display;

import static axs.gui.GuiTestSupport.click;
import static axs.gui.GuiTestSupport.close;
import static axs.gui.GuiTestSupport.find;
import static axs.gui.GuiTestSupport.findAll;
import static axs.gui.GuiTestSupport.onEdt;
import static axs.gui.GuiTestSupport.open;
import static axs.gui.GuiTestSupport.plant;
import static axs.gui.GuiTestSupport.startAndLogIn;
import static axs.gui.GuiTestSupport.texts;
import static axs.gui.GuiTestSupport.waitFor;
import static axs.gui.GuiTestSupport.waitForDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import axs.client.event.CameraEvent;
import axs.gui.GuiTestSupport;
import axs.gui.components.viewers.PropertiesViewer;
import axs.gui.managers.GuiEventDispatcher;
import axs.gui.managers.GuiManager;
import axs.gui.managers.ResourceManager;
import axs.spectiva.camera.utils.ByteStore;
import axs.wsm.server.StandInServer;

import java.awt.Component;
import java.awt.Frame;
import java.awt.Window;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.JDialog;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JTabbedPane;

import org.junit.Test;

public class CameraFrameTest {

	@Test
	public void decodesItsArgumentsAndReportsTheMissingActiveXControl() throws Exception {
		// The fields are written in the order and widths that cameraFrame reads them back: 64
		// bytes of host, 16 of user, 16 of password, then bytes and longs, and a 100-byte frame
		// title.
		ByteStore bs = new ByteStore(1000);
		bs.putString("10.0.0.9", 64);
		bs.putString("user", 16);
		bs.putString("secret", 16);
		bs.putByte((byte) 2);
		bs.putByte((byte) 2);
		bs.putByte((byte) 0);
		bs.putByte((byte) 0);
		bs.putLong(0);
		bs.putByte((byte) 1);
		bs.putByte((byte) 1);
		bs.putByte((byte) 3);
		bs.putLong(0);
		bs.putString("Gate cameras", 100);
		bs.putByte((byte) 0);
		bs.putByte((byte) 3);
		bs.putByte((byte) 1);
		bs.putByte((byte) 1);
		bs.pack();
		// The MIME coder is used on both sides, and its decoder skips the line breaks its encoder
		// inserts.
		String arg = Base64.getMimeEncoder().encodeToString(bs.array());

		// Child prints what it finds. The assertions below search that printed output.
		String output = GuiTestSupport.runChild(1, Child.class, arg);
		assertTrue(output, output.contains("frame: Gate cameras"));
		assertTrue(output, output.contains("message: L'ActiveX non e' stato installato correttamente"));
	}

	@Test
	public void theLiveButtonAndCameraEventsOpenTheCamerasThroughTheirViewers() throws Exception {
		StandInServer server = GuiTestSupport.startServer();
		try {
			startAndLogIn("admin", "admin");
			// Camera 112 gives no video, so Live answers with an error dialog. It is closed before
			// the next step.
			live(112);
			close(waitForDialog("No video: No camera found at 127.0.0.1:8081"));

			live(111);
			// Camera 111 starts a viewer process, and its encoded arguments are read back field by
			// field.
			ByteStore arguments = cameraFrame(1);
			assertEquals("127.0.0.1", arguments.getString(64).trim());
			assertEquals("admin", arguments.getString(16).trim());
			// The password is skipped, not compared.
			arguments.getString(16);
			assertEquals(1, arguments.getByte());
			assertEquals(1, arguments.getByte());
			arguments.getByte();
			arguments.getByte();
			arguments.getLong();
			assertEquals("CAM-01", arguments.getString(100).trim());
			arguments.getByte();
			assertEquals(3, arguments.getByte());

			// The menu item is clicked only when it is not selected, since clicking a selected
			// item would clear it. Camera events open viewers only while it is selected.
			onEdt(new Runnable() {
				public void run() {
					for (JMenu menu : findAll(GuiManager.getFrame().getJMenuBar(), JMenu.class)) {
						for (Component item : menu.getMenuComponents()) {
							if (item instanceof JMenuItem && ResourceManager.getString("notifyCameraEvents").equals(((JMenuItem) item).getText())
									&& !((JMenuItem) item).isSelected()) {
								((JMenuItem) item).doClick();
							}
						}
					}
				}
			});
			new GuiEventDispatcher().cameraEventReceived(new CameraEvent(111));
			// The event opens a second viewer process for the same camera.
			cameraFrame(2);
		} finally {
			// Viewer processes are children of this JVM. They are destroyed here even when an
			// assertion fails.
			for (ProcessHandle child : ProcessHandle.current().children().toArray(ProcessHandle[]::new)) {
				child.destroy();
			}
			server.stop();
		}
	}

	private static void live(int cameraId) throws Exception {
		final PropertiesViewer viewer = open(plant(), (short) 76, cameraId);
		onEdt(new Runnable() {
			public void run() {
				JTabbedPane tabs = find(viewer.getComponent(), JTabbedPane.class);
				tabs.setSelectedIndex(tabs.indexOfTab("Controls"));
			}
		});
		// Live sits on the Controls tab selected above.
		click("Live");
	}

	/**
	 * Waits for the given number of viewer programs started by the workbench; returns the arguments of the last.
	 */
	private static ByteStore cameraFrame(final int count) throws Exception {
		final List<String> arguments = new ArrayList<String>();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// The list is rebuilt on every poll, so count is compared with the processes alive
				// now.
				arguments.clear();
				for (ProcessHandle child : ProcessHandle.current().children().toArray(ProcessHandle[]::new)) {
					try {
						// /proc/<pid>/cmdline separates arguments with NUL bytes; this lookup
						// works only on Linux.
						String[] line = new String(Files.readAllBytes(Paths.get("/proc/" + child.pid() + "/cmdline"))).split("\0");
						// The class name is the next-to-last argument and the encoded block is the
						// last.
						if (line[line.length - 2].equals(CameraFrame.class.getName())) {
							arguments.add(line[line.length - 1]);
						}
					} catch (IOException e) {
					}
				}
				return arguments.size() == count;
			}
		});
		return new ByteStore(Base64.getMimeDecoder().decode(arguments.get(count - 1)));
	}

	public static class Child {

		public static void main(final String[] args) throws Exception {
			// CameraFrame.main runs on its own thread, so this thread stays free to watch for the
			// dialog.
			new Thread() {
				public void run() {
					CameraFrame.main(args);
				}
			}.start();
			// This polls every 200 ms for up to 60 s. Exit code 2 means no dialog appeared.
			long end = System.currentTimeMillis() + 60000;
			while (System.currentTimeMillis() < end) {
				for (Window window : Window.getWindows()) {
					if (window instanceof JDialog && window.isShowing()) {
						for (Frame frame : Frame.getFrames()) {
							if (frame instanceof CameraFrame) {
								// The frame title is printed before the dialog text, and the
								// parent test asserts on both lines.
								System.out.println("frame: " + frame.getTitle());
							}
						}
						System.out.println("message: " + texts(window));
						window.dispose();
						return;
					}
				}
				Thread.sleep(200);
			}
			System.exit(2);
		}
	}
}
