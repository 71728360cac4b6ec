/*
 * Runnable that packs the preview frame to its preferred size, centers it on the screen, and only
 * then shows it.
 */
package axs.gui.xpoint.touch;

import javax.swing.JFrame;

final class XpointPreviewClosure7x1 implements Runnable {

	final XpointPreview preview;

	XpointPreviewClosure7x1(XpointPreview preview) {
		this.preview = preview;
	}

	@Override
	public void run() {
		JFrame frame = XpointPreview.access$100(preview);
		frame.pack();
		frame.setLocationRelativeTo(null);
		frame.setVisible(true);
	}
}
