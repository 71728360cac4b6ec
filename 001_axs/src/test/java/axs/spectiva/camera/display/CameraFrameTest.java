package axs.spectiva.camera.display;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import axs.spectiva.camera.utils.ByteStore;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.util.Base64;

import javax.swing.JDialog;
import javax.swing.JLabel;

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

		private static String texts(Component component) {
			StringBuilder text = new StringBuilder();
			if (component instanceof JLabel && ((JLabel) component).getText() != null) {
				text.append(((JLabel) component).getText());
			}
			if (component instanceof Container) {
				for (Component child : ((Container) component).getComponents()) {
					text.append(texts(child));
				}
			}
			return text.toString();
		}
	}
}
