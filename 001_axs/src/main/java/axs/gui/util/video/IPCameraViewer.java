package axs.gui.util.video;

import axs.gui.managers.GuiManager;
import axs.gui.managers.ResourceManager;
import axs.wsm.beans.ExtCameraBean;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingConstants;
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
		JFrame frame = new JFrame(title);
		frame.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		JLabel screen = new JLabel(ResourceManager.getString("Camera.noVideo"), SwingConstants.CENTER);
		screen.setToolTipText(camera.getName());
		screen.setOpaque(true);
		screen.setBackground(Color.BLACK);
		screen.setForeground(Color.WHITE);
		screen.setPreferredSize(size);
		frame.getContentPane().add(screen, BorderLayout.CENTER);
		frame.pack();
		frame.setLocationRelativeTo(GuiManager.getFrame());
		frame.setVisible(true);
	}
}
