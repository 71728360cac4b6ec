/*
 * Execute step for the LDA group branch of the operation group wizard. prepare refuses to run
 * while no group is selected. createExecutor then supplies one worker that reads the group bean
 * once, adds or removes an authorization for each chosen object, and writes the bean once at the
 * end. The group and the direction both come from the operation step.
 */
package axs.gui.group.wizard;

import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.thread.InterruptibleWorker;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiUtils;
import axs.gui.util.LdaGroupUtils;
import axs.wsm.beans.AuthorizationsList;
import axs.wsm.beans.LdaGroupBean;
import axs.wsm.descriptor.Descriptor;

import java.util.Iterator;
import java.util.List;

/**
 * Adds the chosen objects to the authorizations of an LDA group, or removes them from it, and saves the group.
 */
public class OperationGroupManageLdaGroupExecuteWizardPanelDescriptor extends GroupExecuteWizardPanelDescriptor {

	private final OperationGroupOperationWizardPanelDescriptor operation;

	public OperationGroupManageLdaGroupExecuteWizardPanelDescriptor(Object id, Object backId,
			DirectChoiceWizardPanelDescriptor choice, OperationGroupOperationWizardPanelDescriptor operation) {
		super(id, backId, choice);
		this.operation = operation;
	}

	@Override
	protected String getSummary(int count) {
		Descriptor group = operation.getLdaGroup();
		// The summary text follows the selected radio button; with no group selected, the name
		// argument is an empty string.
		return ResourceManager.getString(operation.isAddToLdaGroup() ? "OperationGroupWizard.summary.addToLdaGroup"
				: "OperationGroupWizard.summary.removeFromLdaGroup", Integer.valueOf(count), group == null ? "" : GuiUtils.getName(group));
	}

	@Override
	protected boolean prepare() {
		return operation.getLdaGroup() != null;
	}

	@Override
	protected void execute(Object element) throws Exception {
		// Throws on any call, because this step's work is done by the Executor returned from
		// createExecutor.
		throw new UnsupportedOperationException();
	}

	@Override
	protected InterruptibleWorker createExecutor(List elements) {
		// The group and the direction are read when the worker is created, so later changes on the
		// operation step do not reach a running worker.
		return new Executor(this, operation.getLdaGroup(), operation.isAddToLdaGroup(), elements);
	}

	/**
	 * Reads the LDA group, changes its authorizations for every chosen object and saves it once.
	 */
	static class Executor extends InterruptibleWorker {

		private final OperationGroupManageLdaGroupExecuteWizardPanelDescriptor descriptor;
		private final Descriptor ldaGroup;
		private final boolean add;
		private final List elements;
		private final LdaGroupUtils.CallBackLog callBack;

		Executor(OperationGroupManageLdaGroupExecuteWizardPanelDescriptor descriptor, Descriptor ldaGroup, boolean add, List elements) {
			this.descriptor = descriptor;
			this.ldaGroup = ldaGroup;
			this.add = add;
			this.elements = elements;
			this.callBack = new OperationGroupManageLdaGroupExecuteWizardPanelDescriptorExecutorClosure5(this);
		}

		/**
		 * All changes go to one AuthorizationsList, which starts empty when the group has none.
		 * The bean is written only after the loop, so a failure midway saves nothing and is logged
		 * once for the group.
		 */
		protected Object doWork() throws Throwable {
			LdaGroupBean bean = (LdaGroupBean) ServiceManager.instance().readBean(ldaGroup.getId(), ldaGroup.getType());
			AuthorizationsList authorizations = bean.getAuthorizations();
			if (authorizations == null)
				authorizations = new AuthorizationsList();
			int done = 0;
			for (Iterator it = elements.iterator(); it.hasNext();) {
				Descriptor element = (Descriptor) it.next();
				if (add) {
					authorizations.addAuthorization(element.getSite(), element.getId());
					callBack.setPanelLog("OperationGroupWizard.log.added", descriptor.getElementName(element), GuiUtils.getName(ldaGroup));
				} else {
					authorizations.delAuthorization(element.getSite(), element.getId());
					callBack.setPanelLog("OperationGroupWizard.log.removed", descriptor.getElementName(element), GuiUtils.getName(ldaGroup));
				}
				// Progress counts processed elements; after the third one setProgress receives 3.
				descriptor.setProgress(++done);
			}
			// Only on removal are sites that are left without authorizations dropped.
			if (!add)
				authorizations.removeEmptySites();
			bean.setAuthorizations(authorizations);
			ServiceManager.instance().writeBean(bean);
			callBack.setPanelLog("OperationGroupWizard.log.saved", GuiUtils.getName(ldaGroup));
			return null;
		}

		protected void allRight() {
			descriptor.executionEnded();
		}

		protected void exceptionOccurred(Throwable t) {
			GuiLogger.printEx(t);
			descriptor.log("GroupWizard.log.failed", GuiUtils.getName(ldaGroup), descriptor.getErrorMessage(t));
			descriptor.executionEnded();
		}

		/**
		 * Static forwarder to the descriptor's log that takes the executor as its first argument.
		 */
		static void _access$600(Executor executor, String format, Object[] args) {
			executor.descriptor.log(format, args);
		}
	}
}
