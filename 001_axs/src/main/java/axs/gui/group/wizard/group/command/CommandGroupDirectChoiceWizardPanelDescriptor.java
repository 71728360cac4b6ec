/*
 * Chooses the devices for the command, differing from the base choice step only in the retriever
 * it creates. The package-level static `_access$…` methods give that retriever class the protected
 * `isProjected`, `getResults` and `showResults` of a given descriptor.
 */
package axs.gui.group.wizard.group.command;

import axs.gui.group.wizard.DirectChoiceWizardPanelDescriptor;
import axs.gui.search.CriteriaResultsRetriever;
import axs.xatlas.criterion.Criteria;

import java.util.Collection;

/**
 * Chooses the devices the command is sent to.
 */
public class CommandGroupDirectChoiceWizardPanelDescriptor extends DirectChoiceWizardPanelDescriptor {

	public CommandGroupDirectChoiceWizardPanelDescriptor(Object id, Object nextId, short beanType) throws ClassNotFoundException {
		super(id, nextId, beanType);
	}

	@Override
	protected CriteriaResultsRetriever createRetriever(Criteria searchCriteria, Criteria criteria) {
		// Passes this descriptor twice along with both criteria and `beanType`. Through the
		// `_access` helpers, the retriever can read and show the results here.
		return new CommandGroupDirectChoiceWizardPanelDescriptorClosure2(this, searchCriteria, this, criteria, beanType);
	}

	static boolean _access$100(CommandGroupDirectChoiceWizardPanelDescriptor descriptor, Class searchEntity) {
		return descriptor.isProjected(searchEntity);
	}

	static Collection _access$200(CommandGroupDirectChoiceWizardPanelDescriptor descriptor) {
		return descriptor.getResults();
	}

	static void _access$300(CommandGroupDirectChoiceWizardPanelDescriptor descriptor) {
		descriptor.showResults();
	}
}
