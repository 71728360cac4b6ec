/*
 * Contract of a panel bound to one totem operation: its Swing component plus start and stop calls.
 */
package axs.gui.totem.panels;

import axs.gui.totem.ops.TotemOperation;

import javax.swing.JComponent;

public interface IOperationPanel {

	TotemOperation getOperation();

	JComponent getComponent();

	void start();

	void stop();
}
