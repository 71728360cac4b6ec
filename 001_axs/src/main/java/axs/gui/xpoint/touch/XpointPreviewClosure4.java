/*
 * Runnable that hides the frame returned by XpointPreview.access$100, then disposes it to release
 * its window resources.
 */
package axs.gui.xpoint.touch;

final class XpointPreviewClosure4 implements Runnable {

	final XpointPreview preview;

	XpointPreviewClosure4(XpointPreview preview) {
		this.preview = preview;
	}

	@Override
	public void run() {
		XpointPreview.access$100(preview).setVisible(false);
		XpointPreview.access$100(preview).dispose();
	}
}
