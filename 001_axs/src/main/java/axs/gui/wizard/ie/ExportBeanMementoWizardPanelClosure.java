/*
 * FunctionList function mapping each export action to its reference's BeanKey, so a list of
 * actions can be viewed as a list of keys.
 */
package axs.gui.wizard.ie;

import axs.object.beans.BeanKey;

import ca.odell.glazedlists.FunctionList;

class ExportBeanMementoWizardPanelClosure
		implements FunctionList.Function<ExportBeanAction,BeanKey>
{
	final ExportBeanMementoWizardPanel panel;

	ExportBeanMementoWizardPanelClosure(final ExportBeanMementoWizardPanel mwizard) {
		panel = mwizard;
	}

	@Override
	public BeanKey evaluate(final ExportBeanAction bean){
		return bean.getReference().getKey();
	}

}
