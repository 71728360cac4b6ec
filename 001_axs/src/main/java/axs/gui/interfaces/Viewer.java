package axs.gui.interfaces;

import java.awt.Component;
import java.awt.Frame;

/**
 * Viewer of an object, in a panel or in a frame.
 */
public interface Viewer {

	Component getComponent();

	Frame getParent();

	boolean isFramed();

	boolean hasChanges();

	boolean saveChanges(boolean withupdate);

	void cancelChanges();

	void reload();

	boolean close();

	void destroy();
}
