/*
 * Execution step that deletes each chosen object through the service manager, one call per
 * element.
 */
package axs.gui.group.wizard;

import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.wsm.descriptor.Descriptor;

/**
 * Deletes every chosen object.
 */
public class DeleteGroupExecuteWizardPanelDescriptor extends GroupExecuteWizardPanelDescriptor {

	public DeleteGroupExecuteWizardPanelDescriptor(Object id, Object backId, DirectChoiceWizardPanelDescriptor choice) {
		super(id, backId, choice);
	}

	@Override
	protected String getSummary(int count) {
		return ResourceManager.getString("DeleteGroupWizard.summary", Integer.valueOf(count));
	}

	@Override
	protected void execute(Object element) throws Exception {
		Descriptor descriptor = (Descriptor) element;
		// A false answer from the service turns into an exception, so the base class logs the
		// element as failed and counts it.
		if (!ServiceManager.instance().deleteBean(descriptor.getId(), descriptor.getType()))
			throw new Exception(ResourceManager.getString("DeleteGroupWizard.notDeleted"));
	}
}
