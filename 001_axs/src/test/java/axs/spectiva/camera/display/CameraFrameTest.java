package axs.spectiva.camera.display;

import static axs.gui.GuiTestSupport.click;
import static axs.gui.GuiTestSupport.find;
import static axs.gui.GuiTestSupport.findAll;
import static axs.gui.GuiTestSupport.onEdt;
import static axs.gui.GuiTestSupport.startAndLogIn;
import static axs.gui.GuiTestSupport.texts;
import static axs.gui.GuiTestSupport.waitFor;
import static axs.gui.GuiTestSupport.waitForDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import axs.client.event.CameraEvent;
import axs.gui.GuiTestSupport;
import axs.gui.apps.PropertiesViewerApplication;
import axs.gui.apps.TreeApplication;
import axs.gui.components.viewers.PropertiesViewer;
import axs.gui.managers.ApplicationManager;
import axs.gui.managers.GuiEventDispatcher;
import axs.gui.managers.GuiManager;
import axs.gui.managers.ResourceManager;
import axs.spectiva.camera.utils.ByteStore;
import axs.wsm.server.StandInServer;

import java.awt.Component;
import java.awt.Frame;
import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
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
		String arg = Base64.getMimeEncoder().encodeToString(bs.array());

		Process child = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp",
				System.getProperty("java.class.path"), Child.class.getName(), arg).redirectErrorStream(true).start();
		InputStream in = child.getInputStream();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) > 0;) {
			out.write(buffer, 0, n);
		}
		String output = out.toString();
		assertEquals(output, 1, child.waitFor());
		assertTrue(output, output.contains("frame: Gate cameras"));
		assertTrue(output, output.contains("message: L'ActiveX non e' stato installato correttamente"));
	}

	@Test
	public void theLiveButtonAndCameraEventsOpenTheCamerasThroughTheirViewers() throws Exception {
		StandInServer server = GuiTestSupport.startServer();
		try {
			startAndLogIn("admin", "admin");
			live(112);
			final JDialog report = waitForDialog("No video: No camera found at 127.0.0.1:8081");
			onEdt(new Runnable() {
				public void run() {
					report.dispose();
				}
			});

			live(111);
			ByteStore arguments = cameraFrame(1);
			assertEquals("127.0.0.1", arguments.getString(64).trim());
			assertEquals("admin", arguments.getString(16).trim());
			arguments.getString(16);
			assertEquals(1, arguments.getByte());
			assertEquals(1, arguments.getByte());
			arguments.getByte();
			arguments.getByte();
			arguments.getLong();
			assertEquals("CAM-01", arguments.getString(100).trim());
			arguments.getByte();
			assertEquals(3, arguments.getByte());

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
			cameraFrame(2);
		} finally {
			for (ProcessHandle child : ProcessHandle.current().children().toArray(ProcessHandle[]::new)) {
				child.destroy();
			}
			server.stop();
		}
	}

	private static void live(final int cameraId) throws Exception {
		final TreeApplication plant = (TreeApplication) ApplicationManager.getByName("axs.gui.apps.tree.SrcApplication");
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return plant.searchNode((short) 76, cameraId) != null;
			}
		});
		onEdt(new Runnable() {
			public void run() {
				plant.selectNode(plant.searchNode((short) 76, cameraId));
			}
		});
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				PropertiesViewer viewer = ((PropertiesViewerApplication) plant).getViewer();
				return viewer != null && viewer.getBeanId() == cameraId && viewer.isBuilt();
			}
		});
		onEdt(new Runnable() {
			public void run() {
				JTabbedPane tabs = find(((PropertiesViewerApplication) plant).getViewer().getComponent(), JTabbedPane.class);
				tabs.setSelectedIndex(tabs.indexOfTab("Controls"));
			}
		});
		click("Live");
	}

	/**
	 * Waits for the given number of viewer programs started by the workbench; returns the arguments of the last.
	 */
	private static ByteStore cameraFrame(final int count) throws Exception {
		final List<String> arguments = new ArrayList<String>();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				arguments.clear();
				for (ProcessHandle child : ProcessHandle.current().children().toArray(ProcessHandle[]::new)) {
					try {
						String[] line = new String(Files.readAllBytes(Paths.get("/proc/" + child.pid() + "/cmdline"))).split("\0");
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
			new Thread() {
				public void run() {
					CameraFrame.main(args);
				}
			}.start();
			long end = System.currentTimeMillis() + 60000;
			while (System.currentTimeMillis() < end) {
				for (Window window : Window.getWindows()) {
					if (window instanceof JDialog && window.isShowing()) {
						for (Frame frame : Frame.getFrames()) {
							if (frame instanceof CameraFrame) {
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
