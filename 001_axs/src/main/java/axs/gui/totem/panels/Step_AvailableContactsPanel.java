/*
 * Lets the visitor choose the contact to meet from the contacts the server returns, and stores the
 * choice in the data.
 */
package axs.gui.totem.panels;

import axs.gui.totem.ops.OperationData;
import axs.gui.totem.ops.OperationStep;
import axs.wsm.descriptor.BaseDescriptor;

import com.google.common.base.Function;

import java.util.List;

/**
 * Choice of the contact the visitor comes to meet.
 */
public class Step_AvailableContactsPanel extends AbstractSearchStepPanel<BaseDescriptor> {

	private static final long serialVersionUID = 1L;

	/**
	 * When true, the step is skipped once the data already has a contact.
	 */
	private final boolean skip;

	Step_AvailableContactsPanel(OperationStep step, boolean skip) {
		super(step);
		this.skip = skip;
	}

	public static Function<OperationStep, IOperationStepPanel> factory(boolean skip) {
		return new StepAvailableContactsPanelClosure4(skip);
	}

	@Override
	public boolean isSkipped(OperationData data) {
		return skip && data.getContact() != null;
	}

	@Override
	protected List<BaseDescriptor> search(OperationData data) throws Exception {
		// The search does not use the data collected so far.
		return TotemServer.findContacts(null);
	}

	@Override
	protected void found(OperationData data, BaseDescriptor result) {
		data.setContact(result);
	}

	@Override
	protected String describe(BaseDescriptor result) {
		// Each row shows the contact's name.
		return result.getName();
	}
}
