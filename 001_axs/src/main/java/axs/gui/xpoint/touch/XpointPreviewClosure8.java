/*
 * Executor that starts a new daemon thread named XpointPreview for each command, so these threads
 * never keep the JVM alive.
 */
package axs.gui.xpoint.touch;

import java.util.concurrent.Executor;

final class XpointPreviewClosure8 implements Executor {

	final XpointPreview preview;

	XpointPreviewClosure8(XpointPreview preview) {
		this.preview = preview;
	}

	@Override
	public void execute(Runnable command) {
		Thread thread = new Thread(command, "XpointPreview");
		thread.setDaemon(true);
		thread.start();
	}
}
