/*
 * Executor that never runs a command itself; it adds each command to whatever
 * XpointPreview.access$000 returns.
 */
package axs.gui.xpoint.touch;

import java.util.concurrent.Executor;

final class XpointPreviewClosure implements Executor {

	final XpointPreview preview;

	XpointPreviewClosure(XpointPreview preview) {
		this.preview = preview;
	}

	@Override
	public void execute(Runnable command) {
		XpointPreview.access$000(preview).add(command);
	}
}
