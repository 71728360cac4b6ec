/*
 * Opens a window for a network camera and attaches a SwingMobotixViewer for the given host and
 * port to its black canvas. start uses the camera bean's address and port, and USBCameraViewer
 * reuses the static show with a field manager's address.
 */
package axs.gui.util.video;

import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.components.viewers.SwingMobotixViewer;
import axs.gui.managers.GuiManager;
import axs.gui.managers.ResourceManager;
import axs.gui.util.GuiLogger;
import axs.wsm.beans.ExtCameraBean;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.io.IOException;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

public class IPCameraViewer {

	private final ExtCameraBean camera;
	private final String title;
	private final Dimension size;

	public IPCameraViewer(ExtCameraBean camera, String title, int width, int height) {
		this.camera = camera;
		this.title = title;
		this.size = new Dimension(width, height);
	}

	public void start() {
		show(title, camera.getIpAddress(), camera.getPort(), size);
	}

	/**
	 * Shows in a window the frames of the network camera at the given address, or reports that there is none.
	 */
	static void show(String title, String host, int port, Dimension size) {
		JFrame frame = new JFrame(title);
		// Disposing on close releases the window instead of only hiding it.
		frame.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		JPanel canvas = new JPanel();
		canvas.setBackground(Color.BLACK);
		canvas.setPreferredSize(size);
		frame.getContentPane().add(canvas, BorderLayout.CENTER);
		frame.pack();
		// Centred over the application's main frame.
		frame.setLocationRelativeTo(GuiManager.getFrame());
		frame.setVisible(true);
		SwingMobotixViewer viewer = new SwingMobotixViewer(host, port);
		viewer.setCanvas(canvas);
		// If starting the viewer throws IOException, the already visible window is disposed and
		// the message is shown in an error dialog, so no empty window stays open.
		try {
			viewer.start();
		} catch (IOException e) {
			GuiLogger.printEx(e);
			frame.dispose();
			AxsDialogs.errorDialog(ResourceManager.getString("Camera.noVideo") + ": " + e.getMessage());
		}
	}
}
