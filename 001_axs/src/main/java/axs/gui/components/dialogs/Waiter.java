package axs.gui.components.dialogs;

import axs.gui.managers.GuiManager;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JWindow;
import javax.swing.SwingUtilities;

/**
 * Window over the main frame telling the user what is being loaded.
 * It can be used from any thread.
 */
public class Waiter {

	/**
	 * These fields are touched only on the event dispatch thread, through invokeLater.
	 */
	private static JWindow window;

	private static JLabel label;

	/**
	 * Shows the window with the given message.
	 */
	public static void push(final String message) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				showWaiter(message);
			}
		});
	}

	/**
	 * Hides the window.
	 */
	public static void hideWaiter() {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				if (window != null) {
					window.setVisible(false);
					window.dispose();
					// Cleared so the next push builds a new window.
					window = null;
				}
			}
		});
	}

	private static void showWaiter(String message) {
		// Built once and reused; a push while the window is shown only changes the text.
		if (window == null) {
			window = new JWindow(GuiManager.getFrame());
			label = new JLabel();
			JProgressBar bar = new JProgressBar();
			bar.setIndeterminate(true);
			JPanel panel = new JPanel(new BorderLayout(5, 5));
			panel.setBorder(BorderFactory.createCompoundBorder(
				BorderFactory.createEtchedBorder(), BorderFactory.createEmptyBorder(10, 10, 10, 10)));
			panel.add(label, BorderLayout.CENTER);
			panel.add(bar, BorderLayout.SOUTH);
			window.getContentPane().add(panel);
			window.setMinimumSize(new Dimension(300, 70));
		}
		label.setText(message);
		// Packed again because the new text can change the needed size.
		window.pack();
		window.setLocationRelativeTo(GuiManager.getFrame());
		window.setVisible(true);
	}
}
