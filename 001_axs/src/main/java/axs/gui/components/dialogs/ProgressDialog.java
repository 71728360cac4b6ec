package axs.gui.components.dialogs;

import axs.gui.managers.GuiManager;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

/**
 * Dialog telling the user that a long operation is running, with a message
 * and a progress bar that is indeterminate until a maximum is given.
 */
public class ProgressDialog extends JDialog {

	private static final long serialVersionUID = 1L;

	private final JLabel label;

	private final JProgressBar bar;

	public ProgressDialog(String title, String message) {
		// Non-modal, so the caller keeps running while the dialog is shown.
		super(GuiManager.getFrame(), title, false);
		label = new JLabel(message);
		bar = new JProgressBar();
		bar.setIndeterminate(true);
		// String painting is on so setCount can show a number inside the bar, even while it is
		// indeterminate.
		bar.setStringPainted(true);
		bar.setString("");
		JPanel panel = new JPanel(new BorderLayout(5, 5));
		panel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		panel.add(label, BorderLayout.NORTH);
		panel.add(bar, BorderLayout.CENTER);
		getContentPane().add(panel);
		// The user cannot close it; whoever opened it must hide or dispose it.
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		setMinimumSize(new Dimension(300, 90));
		pack();
		setLocationRelativeTo(getParent());
	}

	public void setMessage(String message) {
		label.setText(message);
	}

	/**
	 * Shows the progress as a count.
	 */
	public void setCount(int count) {
		// Only the text changes; the bar value and indeterminate state are left as they are.
		bar.setString(String.valueOf(count));
	}
}
