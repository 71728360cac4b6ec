/*
 * For a given ImageChooserPanel, returns a Guava Function that rescales an icon's image using the
 * panel's maximum width. The width is read on each call rather than when the function is built.
 */
package axs.gui.bean.editors.varied;

import axs.gui.components.varied.ImageChooserPanel;
import axs.util.image.ImageUtils;

import com.google.common.base.Function;

import javax.swing.ImageIcon;

final class ImageEditorPropertyClosure2 implements
		Function<ImageChooserPanel, Function<ImageIcon, ImageIcon>> {
	
	@Override
	public Function<ImageIcon, ImageIcon> apply(final ImageChooserPanel icp) {
		return new Function<ImageIcon, ImageIcon>() {
			@Override
			public ImageIcon apply(ImageIcon icon) {
				return new ImageIcon(ImageUtils.rescale(icon.getImage(),
						icp.getMaxWidth()));
			}
		};
	}

}
