/*
 * Runnable whose only step is calling XpointPreview.access$300 on the preview.
 */
package axs.gui.xpoint.touch;

final class XpointPreviewClosure5 implements Runnable {

	final XpointPreview preview;

	XpointPreviewClosure5(XpointPreview preview) {
		this.preview = preview;
	}

	@Override
	public void run() {
		XpointPreview.access$300(preview);
	}
}
