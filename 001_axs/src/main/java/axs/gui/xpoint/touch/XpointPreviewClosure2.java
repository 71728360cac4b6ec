/*
 * Window listener that asks the preview to stop asynchronously when the user tries to close its
 * window.
 */
package axs.gui.xpoint.touch;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class XpointPreviewClosure2 extends WindowAdapter {

	final XpointPreview preview;

	XpointPreviewClosure2(XpointPreview preview) {
		this.preview = preview;
	}

	@Override
	public void windowClosing(WindowEvent e) {
		preview.stopAsync();
	}
}
