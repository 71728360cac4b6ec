package axs.gui.totem.panels;

import axs.gui.totem.ops.OperationData;
import axs.gui.totem.ops.OperationStep;

import com.google.common.base.Supplier;

import javax.swing.JComponent;

public interface IOperationStepPanel {

	OperationStep getStep();

	JComponent getComponent();

	/**
	 * Whether the step has nothing to ask with the data collected so far.
	 */
	boolean isSkipped(OperationData data);

	/**
	 * Shows the step with the data collected by the previous steps.
	 */
	void enter(OperationData data, SteppedOperationPanel owner);

	/**
	 * Stores the values of the step into the data.
	 * @return the error message, <code>null</code> when the step is complete.
	 */
	Supplier<String> commit(OperationData data);

	/**
	 * Releases what the step holds when it is left.
	 */
	void leave();
}
