package axs.gui.util.video;

import axs.gui.managers.GuiManager;
import axs.gui.managers.ResourceManager;
import axs.wsm.beans.ExtFMCBean;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;

public class USBCameraViewer {

	private static final Dimension SIZE = new Dimension(640, 480);

	private final ExtFMCBean fieldManager;
	private final String title;

	public USBCameraViewer(ExtFMCBean fieldManager, String title) {
		this.fieldManager = fieldManager;
		this.title = title;
	}

	public void start() {
		JFrame frame = new JFrame(title);
		frame.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		JLabel screen = new JLabel(ResourceManager.getString("Camera.noVideo"), SwingConstants.CENTER);
		screen.setToolTipText(fieldManager.getIpAddress());
		screen.setOpaque(true);
		screen.setBackground(Color.BLACK);
		screen.setForeground(Color.WHITE);
		screen.setPreferredSize(SIZE);
		frame.getContentPane().add(screen, BorderLayout.CENTER);
		frame.pack();
		frame.setLocationRelativeTo(GuiManager.getFrame());
		frame.setVisible(true);
	}
}
