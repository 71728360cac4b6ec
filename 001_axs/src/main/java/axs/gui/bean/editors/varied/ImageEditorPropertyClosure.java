/*
 * Wraps an ImageIcon's JPEG-encoded bytes in a new AxsImageIcon labelled with the string
 * "croppedImage", as a Guava Function.
 */
package axs.gui.bean.editors.varied;

import axs.util.image.AxsImageIcon;
import axs.util.image.ImageUtils;

import com.google.common.base.Function;

import javax.swing.ImageIcon;

final class ImageEditorPropertyClosure implements Function<ImageIcon, AxsImageIcon> {
	
	@Override
	public AxsImageIcon apply(ImageIcon icon) {
		return new AxsImageIcon(ImageUtils.jpegEncode(icon),"croppedImage");
	}
}
