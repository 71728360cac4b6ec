/*
 * One position in an operation's step list, with a step name and the factory that creates its
 * panel. TotemOperation.getSteps creates the steps, so the index matches the list order. Title and
 * text are translation keys built from the name: "signature" gives "Totem.step.signature.title".
 */
package axs.gui.totem.ops;

import axs.gui.totem.misc.Translator;
import axs.gui.totem.panels.IOperationStepPanel;

import com.google.common.base.Function;
import com.google.common.base.Preconditions;
import com.google.common.base.Supplier;

public final class OperationStep {

	private final TotemOperation operation;
	private final int index;
	private final String name;
	private final Function<OperationStep, IOperationStepPanel> factory;

	OperationStep(TotemOperation operation, int index, String name, Function<OperationStep, IOperationStepPanel> factory) {
		this.operation = Preconditions.checkNotNull(operation);
		this.index = index;
		this.name = Preconditions.checkNotNull(name);
		this.factory = Preconditions.checkNotNull(factory);
	}

	public TotemOperation getOperation() {
		return operation;
	}

	public int getIndex() {
		return index;
	}

	public String getName() {
		return name;
	}

	public boolean isFirst() {
		return index == 0;
	}

	public boolean isLast() {
		// Compares with the owning operation's full list: in a four-step operation only index 3 is
		// last.
		return index == operation.getSteps().size() - 1;
	}

	public Supplier<String> getTitle() {
		return Translator.forKey("Totem.step." + name + ".title");
	}

	public Supplier<String> getText() {
		return Translator.forKey("Totem.step." + name + ".text");
	}

	public IOperationStepPanel createPanel() {
		// Calls the factory on each call, passing this step.
		return factory.apply(this);
	}

	@Override
	public String toString() {
		return operation + "[" + index + ":" + name + "]";
	}
}
