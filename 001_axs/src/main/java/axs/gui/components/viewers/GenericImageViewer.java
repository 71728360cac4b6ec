package axs.gui.components.viewers;

import javax.swing.JComponent;

/**
 * Viewer that draws the images of a source on a component.
 */
public interface GenericImageViewer {

	void setCanvas(JComponent canvas);
}
