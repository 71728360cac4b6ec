package axs.gui.bean.editors.varied;

import axs.gui.components.varied.ImageChooserPanel;
import axs.util.image.AxsImageIcon;
import axs.util.image.ImageUtils;

import java.awt.Image;

import javax.swing.ImageIcon;

/**
 * The photo chooser of a user: the photo chosen is kept, png encoded, as the new image of the editor.
 */
class PhotoImageChooser extends ImageChooserPanel {
	private static final long serialVersionUID = 1L;

	protected final PhotoEditor editor;

	PhotoImageChooser(PhotoEditor editor) {
		super(editor);
		this.editor = editor;
	}

	@Override
	protected void imageChanged() {
		Image image = getFullSizeImage();
		editor.newImg = image == null ? null : new AxsImageIcon(ImageUtils.pngEncode(image), new ImageIcon(image, "photo"));
		super.imageChanged();
	}
}
