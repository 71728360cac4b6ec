/*
 * Wraps a file chooser in a modal dialog that closes as soon as the chooser approves or cancels.
 * On approve, the file is first decoded with ImageIO to prove it is an image, and only then are
 * its raw bytes and name kept as the selected AxsImageIcon. Read failures are logged and shown to
 * the user, and the selection is left as it was, which is null on a fresh dialog.
 */
package axs.gui.bean.editors.varied;

import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.managers.ResourceManager;
import axs.gui.util.GuiLogger;
import axs.util.image.AxsImageIcon;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import javax.imageio.ImageIO;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * Modal dialog choosing an image file to import (e.g. as the background of a pass):
 * after {@link #setVisible(boolean) setVisible(true)} returns, {@link #getSelectedImage()}
 * gives the image read, or null.
 */
public class ImageChooserDialog extends JDialog {

	private static final long serialVersionUID = 1L;

	private final short imageType;
	private final JFileChooser chooser;
	private AxsImageIcon selectedImage;

	public ImageChooserDialog(Dialog owner, short imageType) {
		// The third argument makes the dialog modal, so setVisible(true) blocks until the chooser
		// listener disposes it.
		super(owner, ResourceManager.getString("import"), true);
		this.imageType = imageType;
		this.chooser = createChooser();
		init();
	}

	public ImageChooserDialog(Frame owner, short imageType) {
		super(owner, ResourceManager.getString("import"), true);
		this.imageType = imageType;
		this.chooser = createChooser();
		init();
	}

	private static JFileChooser createChooser() {
		JFileChooser c = new JFileChooser();
		// The filter lists only the suffixes ImageIO can read, and the all-files filter is turned
		// off so the user cannot pick anything else.
		c.setFileFilter(new FileNameExtensionFilter(ResourceManager.getString("ImageChooser.images"),
				ImageIO.getReaderFileSuffixes()));
		c.setAcceptAllFileFilterUsed(false);
		return c;
	}

	private void init() {
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(chooser, BorderLayout.CENTER);
		// Any chooser action, approve or cancel, disposes the dialog; only approve reads the file.
		chooser.addActionListener(e -> {
			if (JFileChooser.APPROVE_SELECTION.equals(e.getActionCommand())) {
				read(chooser.getSelectedFile());
			}
			dispose();
		});
		pack();
		Window owner = getOwner();
		setLocationRelativeTo(owner);
	}

	private void read(File file) {
		if (file == null) {
			return;
		}
		try {
			// ImageIO.read returns null when no reader knows the format, so an unknown file is
			// turned into the same IOException path as a failed read.
			if (ImageIO.read(file) == null) {
				throw new IOException("not an image: " + file);
			}
			// The original file bytes are stored, not the decoded image, so the stored data stays
			// in its own format.
			selectedImage = new AxsImageIcon(Files.readAllBytes(file.toPath()), file.getName());
		} catch (IOException e) {
			GuiLogger.printEx(e);
			AxsDialogs.errorDialog(this, ResourceManager.getString("Dialog.error.unableToReadImage"), e);
		}
	}

	/** The image chosen, or null when none was (or could be) read. */
	public AxsImageIcon getSelectedImage() {
		return selectedImage;
	}
}
