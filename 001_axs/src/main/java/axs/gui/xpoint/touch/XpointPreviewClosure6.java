/*
 * Runnable making the same single call, XpointPreview.access$300 on the preview.
 */
package axs.gui.xpoint.touch;

final class XpointPreviewClosure6 implements Runnable {

	final XpointPreview preview;

	XpointPreviewClosure6(XpointPreview preview) {
		this.preview = preview;
	}

	@Override
	public void run() {
		XpointPreview.access$300(preview);
	}
}
