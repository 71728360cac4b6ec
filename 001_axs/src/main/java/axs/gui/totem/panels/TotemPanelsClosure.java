/*
 * Stateless Guava function that maps each operation panel to the TotemOperation returned by its
 * getOperation method.
 */
package axs.gui.totem.panels;

import axs.gui.totem.ops.TotemOperation;

import com.google.common.base.Function;

final class TotemPanelsClosure implements Function<IOperationPanel, TotemOperation> {
	@Override
	public TotemOperation apply(IOperationPanel input) {
		return input.getOperation();
	}
}
