package axs.gui.apps.tailored;

import axs.gui.rights.Profiled;

import javax.swing.JComponent;

/**
 * A tailored operation: its name is the resource key of its title, its component holds its controls.
 */
public interface Operation extends Profiled {

	String getName();

	JComponent getComponent();
}
