/*
 * On window closing, removes the viewer through its unregister method, passing the viewer itself,
 * and then destroys it.
 */
package axs.gui.workedHour;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class TransactionFrameViewerClosure extends WindowAdapter {

	final TransactionFrameViewer viewer;

	TransactionFrameViewerClosure(TransactionFrameViewer viewer) {
		this.viewer = viewer;
	}

	@Override
	public void windowClosing(WindowEvent e) {
		viewer.unregister(viewer);
		viewer.destroy();
	}
}
