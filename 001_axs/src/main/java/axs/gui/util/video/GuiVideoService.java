/*
 * Puts a black placeholder label into a canvas panel and removes it again on shutdown. The label
 * shows the "no video" text, has the requested size and uses the camera name as its tooltip.
 */
package axs.gui.util.video;

import axs.gui.managers.ResourceManager;
import axs.wsm.beans.ExtCameraBean;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class GuiVideoService {

	private final ExtCameraBean camera;
	private final Dimension size;
	private JPanel canvas;
	private JLabel screen;

	public GuiVideoService(ExtCameraBean camera, int width, int height) {
		this.camera = camera;
		this.size = new Dimension(width, height);
	}

	public void setCanvas(JPanel canvas) {
		// Detaches the label from any previous canvas first, so reusing the service moves the
		// label instead of leaving an old one behind.
		shutdown();
		this.canvas = canvas;
		screen = new JLabel(ResourceManager.getString("Camera.noVideo"), SwingConstants.CENTER);
		screen.setToolTipText(camera != null ? camera.getName() : null);
		screen.setOpaque(true);
		screen.setBackground(Color.BLACK);
		screen.setForeground(Color.WHITE);
		screen.setPreferredSize(size);
		canvas.setLayout(new BorderLayout());
		canvas.add(screen, BorderLayout.CENTER);
		canvas.revalidate();
		canvas.repaint();
	}

	/**
	 * Idempotent: after the first call both fields are null and later calls do nothing.
	 */
	public void shutdown() {
		if (canvas != null && screen != null) {
			canvas.remove(screen);
			canvas.revalidate();
			canvas.repaint();
		}
		screen = null;
		canvas = null;
	}
}
