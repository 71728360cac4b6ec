/*
 * Image editor for an item's icon, configured through a Strategy built for subtype code 6 with
 * shareImage set. It supplies two functions: one scales a chosen image to 256 by 256 through
 * ImageUtils.getFixedRatioInstance; the other PNG-encodes an image into an AxsImageIcon labelled
 * "croppedImage". Images are chosen through an XpointImageChooser bound to this editor.
 */
package axs.gui.bean.editors.varied;

import axs.gui.components.varied.ImageChooserPanel;
import axs.util.image.AxsImageIcon;
import axs.util.image.ImageUtils;

import com.google.common.base.Function;

import javax.swing.ImageIcon;

/**
 * Editor di visualizzazione del campo icon di un oggetto ItemBean.
 */
public class ItemBeanIconEditor extends ImageEditor {
	
	private static final int ICON_WIDTH = 256;
	private static final int ICON_HEIGHT = 256;
	
	public ItemBeanIconEditor() {
		super(new Strategy.StrategyBuilder()
				.forSubtype((short) 6)
				.shareImage()
				.rescaleIconWith(new Function<ImageIcon, ImageIcon>() {
					@Override
					public ImageIcon apply(ImageIcon icon) {
						return new ImageIcon(ImageUtils.getFixedRatioInstance(
								icon.getImage(), ICON_WIDTH, ICON_HEIGHT));
					}
				}).resizeWith(new Function<ImageIcon, AxsImageIcon>() {
					@Override
					public AxsImageIcon apply(ImageIcon icon) {
						return new AxsImageIcon(ImageUtils.pngEncode(icon
								.getImage()), "croppedImage");
					}
				}).toStrategy());
	}
	
	@Override
	protected ImageChooserPanel buildImageChooserPanel() {
		return new XpointImageChooser(this);
	}
}
