/*
 * Panel for editing a bean's image and its date. It holds the full-size image, shows a scaled
 * copy, and tracks whether the user changed anything. Loading a file or pressing Remove goes
 * through actionPerformed to setImage and then imageChanged, which flags this panel and the
 * property editor. destroy releases the listeners and references when the panel is discarded.
 */
package axs.gui.components.varied;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.managers.ResourceManager;
import axs.gui.util.GuiLogger;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * Panel showing an image of a bean, with the buttons to load it from a file
 * or remove it and the date the image was taken.
 */
public class ImageChooserPanel extends JPanel implements ActionListener {

	private static final long serialVersionUID = 1L;

	/**
	 * The displayed copy is limited to a 200 by 200 box, while the full-size image is kept
	 * separately.
	 */
	private static final int MAX_WIDTH = 200;

	private static final int MAX_HEIGHT = 200;

	private PropertyEditor editor;

	private final JLabel imageLabel;

	private final JButton loadButton;

	private final JButton removeButton;

	private final DateTextField dateText;

	private Image fullSizeImage;

	private boolean changed = false;

	public ImageChooserPanel(PropertyEditor editor) {
		super(new BorderLayout(5, 5));
		this.editor = editor;
		imageLabel = new JLabel();
		imageLabel.setHorizontalAlignment(SwingConstants.CENTER);
		imageLabel.setBorder(BorderFactory.createEtchedBorder());
		// getMaxWidth is called from the constructor, so a subclass override runs before the
		// subclass's own fields are set.
		imageLabel.setPreferredSize(new Dimension(getMaxWidth(), MAX_HEIGHT));
		loadButton = new JButton(ResourceManager.getString("ImageChooser.load"));
		removeButton = new JButton(ResourceManager.getString("ImageChooser.remove"));
		loadButton.addActionListener(this);
		removeButton.addActionListener(this);
		// The mask places a digit at each position of the dd/MM/yyyy pattern, so typed text parses
		// with the same format.
		dateText = new DateTextField(new SimpleDateFormat("dd/MM/yyyy"), "##/##/####");
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT));
		buttons.add(loadButton);
		buttons.add(removeButton);
		buttons.add(dateText);
		add(imageLabel, BorderLayout.CENTER);
		add(buttons, BorderLayout.SOUTH);
	}

	/**
	 * @return the largest width of the image shown
	 */
	public int getMaxWidth() {
		return MAX_WIDTH;
	}

	/**
	 * @return the image scaled to fit the panel
	 */
	public ImageIcon rescale(Image image) {
		// getWidth and getHeight return -1 while the size is not yet known, and such images are
		// shown unscaled.
		int width = image.getWidth(null);
		int height = image.getHeight(null);
		if (width <= 0 || height <= 0) {
			return new ImageIcon(image);
		}
		// The ratio is capped at 1 so small images are not enlarged. For example, 400x100 gives
		// min(1, min(0.5, 2)) = 0.5, which shows it at 200x50.
		double ratio = Math.min(1.0, Math.min((double) getMaxWidth() / width, (double) MAX_HEIGHT / height));
		// Math.max keeps each side at least one pixel. For example, 1000x1 scales by 0.2 to 200x0,
		// which becomes 200x1.
		return new ImageIcon(image.getScaledInstance(
			Math.max(1, (int) (width * ratio)), Math.max(1, (int) (height * ratio)), Image.SCALE_SMOOTH));
	}

	/**
	 * Shows the given image; <tt>null</tt> shows none.
	 */
	public void setImage(ImageIcon image) {
		// setImage does not mark the panel as changed, so images set by code are not reported to
		// the editor as edits.
		fullSizeImage = image == null ? null : image.getImage();
		imageLabel.setIcon(fullSizeImage == null ? null : rescale(fullSizeImage));
		// Remove is enabled only when the panel is enabled and there is an image to remove.
		removeButton.setEnabled(isEnabled() && fullSizeImage != null);
	}

	public Image getFullSizeImage() {
		return fullSizeImage;
	}

	public boolean isChanged() {
		return changed;
	}

	public void setChanged(boolean changed) {
		this.changed = changed;
	}

	public DateTextField getDateText() {
		return dateText;
	}

	public String getDateTextString() {
		return dateText.getText();
	}

	public void setDateText(Date date) {
		dateText.setDate(date);
	}

	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		loadButton.setEnabled(enabled);
		// This follows the same rule as setImage, so the buttons stay consistent whichever of the
		// two is called last.
		removeButton.setEnabled(enabled && fullSizeImage != null);
	}

	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == loadButton) {
			load();
		} else if (e.getSource() == removeButton) {
			setImage(null);
			imageChanged();
		}
	}

	private void load() {
		JFileChooser chooser = new JFileChooser();
		chooser.setFileFilter(new FileNameExtensionFilter(ResourceManager.getString("ImageChooser.images"),
			ImageIO.getReaderFileSuffixes()));
		// Cancelling the chooser leaves the current image, date and changed flag untouched.
		if (chooser.showOpenDialog(this) != JFileChooser.APPROVE_OPTION) {
			return;
		}
		File file = chooser.getSelectedFile();
		try {
			Image image = ImageIO.read(file);
			// ImageIO.read returns null when no reader handles the file. That case is turned into
			// an IOException so it gets the same error dialog as a read failure.
			if (image == null) {
				throw new IOException("not an image: " + file);
			}
			setImage(new ImageIcon(image));
			// A successful load sets the date to today, replacing any date typed before.
			setDateText(new Date());
			imageChanged();
		}
		catch (IOException ex) {
			GuiLogger.printEx(ex);
			AxsDialogs.errorDialog(this,
				ResourceManager.getString("Dialog.error.unableToReadImage"), ex);
		}
	}

	/**
	 * The user changed the image.
	 */
	protected void imageChanged() {
		changed = true;
		// After destroy the editor is null, so later changes only set the local flag.
		if (editor != null) {
			editor.setPropertyChanged(true);
		}
	}

	public void destroy() {
		loadButton.removeActionListener(this);
		removeButton.removeActionListener(this);
		fullSizeImage = null;
		imageLabel.setIcon(null);
		editor = null;
	}
}
