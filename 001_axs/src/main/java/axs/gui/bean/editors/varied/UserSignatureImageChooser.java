package axs.gui.bean.editors.varied;

import axs.gui.components.varied.UserSignatureChooserPanel;
import axs.util.image.AxsImageIcon;
import axs.util.image.ImageUtils;

import java.awt.Image;

import javax.swing.ImageIcon;

/**
 * The signature chooser of a user: the signature chosen is kept, png encoded, as the
 * new image of the {@link UserSignatureEditor}.
 */
class UserSignatureImageChooser extends UserSignatureChooserPanel {

	private static final long serialVersionUID = 1L;

	private final UserSignatureEditor editor;

	UserSignatureImageChooser(UserSignatureEditor editor) {
		super(editor);
		this.editor = editor;
	}

	@Override
	protected void imageChanged() {
		Image image = getFullSizeImage();
		// A null image clears newImg. Otherwise newImg holds the PNG bytes together with an icon
		// of the same full-size image.
		editor.newImg = image == null ? null
				: new AxsImageIcon(ImageUtils.pngEncode(image), new ImageIcon(image, "signature"));
		// newImg is assigned first, so it is already current when the superclass hook runs.
		super.imageChanged();
	}
}
