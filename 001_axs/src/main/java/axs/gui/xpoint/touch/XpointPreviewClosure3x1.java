/*
 * Runnable that re-reads the xpoint bean by its id through GuiUtils.getValidBean with type code 72
 * and gives the result to the preview's setXpointBean.
 */
package axs.gui.xpoint.touch;

import axs.gui.util.GuiUtils;
import axs.object.beans.XpointBean;
import axs.wsm.beans.ExtXpointBean;

final class XpointPreviewClosure3x1 implements Runnable {

	final XpointPreview preview;
	final XpointBean bean;

	XpointPreviewClosure3x1(XpointPreview preview, XpointBean bean) {
		this.preview = preview;
		this.bean = bean;
	}

	@Override
	public void run() {
		ExtXpointBean changed = GuiUtils.getValidBean(bean.getId(), (short) 72);
		preview.setXpointBean(changed);
	}
}
