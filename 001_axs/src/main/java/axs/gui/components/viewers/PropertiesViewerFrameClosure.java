package axs.gui.components.viewers;

import axs.gui.managers.ViewerManager;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Closes the viewer of the frame when the user closes the window,
 * asking what to do with the unsaved changes.
 */
class PropertiesViewerFrameClosure extends WindowAdapter {

	final PropertiesViewerFrame viewer;

	PropertiesViewerFrameClosure(PropertiesViewerFrame viewer) {
		this.viewer = viewer;
	}

	public void windowClosing(WindowEvent e) {
		ViewerManager.closeViewer(viewer);
	}
}
