/*
 * Adapts LdaGroupUtils.CallBackLog to an Executor, forwarding each setPanelLog format string and
 * its arguments unchanged to the executor's _access$600.
 */
package axs.gui.group.wizard;

import axs.gui.util.LdaGroupUtils;

class OperationGroupManageLdaGroupExecuteWizardPanelDescriptorExecutorClosure5 implements LdaGroupUtils.CallBackLog {
	final OperationGroupManageLdaGroupExecuteWizardPanelDescriptor.Executor executor;
	OperationGroupManageLdaGroupExecuteWizardPanelDescriptorExecutorClosure5(OperationGroupManageLdaGroupExecuteWizardPanelDescriptor.Executor executor) {
		this.executor = executor;
	}
	/**
	 * The varargs array is passed on as is.
	 */
	public void setPanelLog(String format, Object... args) {
		OperationGroupManageLdaGroupExecuteWizardPanelDescriptor.Executor._access$600(executor, format, args);
	}
}
