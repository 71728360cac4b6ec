/*
 * A window for scanning an image: the user picks a scanner configuration and a scan format, and
 * the acquire button starts a new ScannerImageDialogAcquireActionClosure from AcquireAction. The
 * image given to setImage is kept and shown in a scrolling label, with a status line below it.
 * show arms a listener that closing the window notifies once, while the frame is only hidden.
 * destroy must be called to save the combo choices and dispose the frame. The static accessors
 * give other classes of the package the private acquirer, combos, frame and status label.
 */
package axs.gui.scanner;

import axs.gui.managers.ResourceManager;
import axs.gui.swing.AxsComboBox;
import axs.gui.util.IdItem;
import axs.wsm.beans.ScannerConfiguration;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;

public class ScannerImageDialog {

	public interface Listener {

		void dialogClosed(ScannerImageDialog dialog);
	}

	private final JFrame frame;
	private final ScannerImageAcquirer acquirer = new ScannerImageAcquirer();
	private final AxsComboBox scannerCombo;
	private final AxsComboBox formatCombo;
	private final JLabel statusLabel = new JLabel(" ");
	private final JLabel imageLabel = new JLabel("", SwingConstants.CENTER);
	private Image image;
	private Listener listener;

	public ScannerImageDialog(String title, ScannerConfiguration[] configurations) {
		frame = new JFrame(title);
		// Closing only hides the frame so it can be shown again; disposal is left to destroy.
		frame.setDefaultCloseOperation(WindowConstants.HIDE_ON_CLOSE);
		frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				closed();
			}
		});
		scannerCombo = new AxsComboBox(ScannerImageDialog.class.getName() + ".scanner", configurations);
		// When the combo starts without a selection, the first configuration is chosen.
		if (scannerCombo.getSelectedIndex() < 0 && configurations.length > 0) {
			scannerCombo.setSelectedIndex(0);
		}
		// Ids 0 to 2 are fixed sizes in millimetres; id 3 is labelled from the
		// ScannerDialog.scannerSettings resource.
		formatCombo = new AxsComboBox(ScannerImageDialog.class.getName() + ".format", new IdItem[] {
				new IdItem(0, "110 x 150 mm"),
				new IdItem(1, "100 x 220 mm"),
				new IdItem(2, "85 x 54 mm"),
				new IdItem(3, ResourceManager.getString("ScannerDialog.scannerSettings")) });
		if (formatCombo.getSelectedIndex() < 0) {
			formatCombo.setSelectedIndex(0);
		}
		AcquireAction acquireAction = new AcquireAction(this);
		// Without any configuration, the acquire button stays disabled.
		acquireAction.setEnabled(configurations.length > 0);

		JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT));
		top.add(scannerCombo);
		top.add(formatCombo);
		top.add(new JButton(acquireAction));
		JScrollPane scroll = new JScrollPane(imageLabel);
		scroll.setPreferredSize(new Dimension(500, 400));

		frame.getContentPane().add(top, BorderLayout.NORTH);
		frame.getContentPane().add(scroll, BorderLayout.CENTER);
		frame.getContentPane().add(statusLabel, BorderLayout.SOUTH);
		frame.pack();
		// Centred on the screen.
		frame.setLocationRelativeTo(null);
	}

	public void show(Listener listener) {
		this.listener = listener;
		frame.setVisible(true);
	}

	/**
	 * The listener is cleared before it is called, so it is notified once per show; a repeated
	 * close reaches no one until show sets a listener again.
	 */
	private void closed() {
		Listener closedListener = listener;
		listener = null;
		if (closedListener != null) {
			closedListener.dialogClosed(this);
		}
	}

	public Image getImage() {
		return image;
	}

	public void setImage(Image image) {
		this.image = image;
		// A null image clears the icon.
		imageLabel.setIcon(image == null ? null : new ImageIcon(image));
	}

	/**
	 * Saves both combo choices before the frame is disposed.
	 */
	public void destroy() {
		scannerCombo.saveSelectedItem();
		formatCombo.saveSelectedItem();
		frame.dispose();
	}

	static ScannerImageAcquirer _access$600(ScannerImageDialog dialog) {
		return dialog.acquirer;
	}

	static AxsComboBox _access$700(ScannerImageDialog dialog) {
		return dialog.scannerCombo;
	}

	static JFrame _access$800(ScannerImageDialog dialog) {
		return dialog.frame;
	}

	static JLabel _access$900(ScannerImageDialog dialog) {
		return dialog.statusLabel;
	}

	static AxsComboBox _access$1000(ScannerImageDialog dialog) {
		return dialog.formatCombo;
	}

	static class AcquireAction extends AbstractAction {

		private static final long serialVersionUID = 1L;

		final ScannerImageDialog dialog;

		AcquireAction(ScannerImageDialog dialog) {
			super(ResourceManager.getString("ScannerDialog.acquire"));
			this.dialog = dialog;
		}

		/**
		 * Each press starts a new ScannerImageDialogAcquireActionClosure for this action.
		 */
		public void actionPerformed(ActionEvent e) {
			new ScannerImageDialogAcquireActionClosure(this).start();
		}
	}
}
