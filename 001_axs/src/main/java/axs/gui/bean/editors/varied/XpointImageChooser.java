package axs.gui.bean.editors.varied;

import axs.gui.components.varied.ImageChooserPanel;

import java.awt.Image;

import javax.swing.ImageIcon;

/**
 * The image chooser of an image editor: the image chosen is prepared for storing
 * as the strategy of the editor says.
 */
class XpointImageChooser extends ImageChooserPanel {
	private static final long serialVersionUID = 1L;

	private final ImageEditor editor;

	XpointImageChooser(ImageEditor editor) {
		super(editor);
		this.editor = editor;
	}

	@Override
	protected void imageChanged() {
		Image image = getFullSizeImage();
		ImageEditor.access$602(editor, image == null ? null : ImageEditor.access$200(editor).imageToSave(this, new ImageIcon(image)));
		super.imageChanged();
	}
}
