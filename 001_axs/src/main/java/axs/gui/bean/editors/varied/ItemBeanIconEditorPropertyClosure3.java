/*
 * Turns an ImageBean's blob into an ImageIcon through ImageUtils.getImage, returning null for a
 * null bean.
 */
package axs.gui.bean.editors.varied;

import axs.util.image.ImageUtils;
import axs.wsm.beans.ImageBean;

import com.google.common.base.Function;

import javax.swing.ImageIcon;

final class ItemBeanIconEditorPropertyClosure3 implements Function<ImageBean, ImageIcon> {
	
	@Override
	public ImageIcon apply(ImageBean bean) {
		return bean != null ? ImageUtils.getImage(bean.getBlob()) : null;
	}
}
