/*
 * Choice step for the wizard that changes sites. It differs from its base only in the results
 * retriever it creates, and it passes three of its protected members on through static methods.
 */
package axs.gui.group.wizard;

import axs.gui.search.CriteriaResultsRetriever;
import axs.xatlas.criterion.Criteria;

import java.util.Collection;

/**
 * Chooses the objects whose sites are changed.
 */
public class MultisiteOperationGroupDirectChoiceWizardPanelDescriptor extends DirectChoiceWizardPanelDescriptor {

	public MultisiteOperationGroupDirectChoiceWizardPanelDescriptor(Object id, Object nextId, short beanType) throws ClassNotFoundException {
		super(id, nextId, beanType);
	}

	@Override
	protected CriteriaResultsRetriever createRetriever(Criteria searchCriteria, Criteria criteria) {
		// A new retriever is built for each search from both criteria and the bean type, and it is
		// handed this descriptor.
		return new MultisiteOperationGroupDirectChoiceWizardPanelDescriptorClosure2(this, searchCriteria, this, criteria, beanType);
	}

	/**
	 * Static forwarders to isProjected, getResults and showResults that take the descriptor as
	 * their first argument, so code holding only the descriptor can reach them.
	 */
	static boolean _access$100(MultisiteOperationGroupDirectChoiceWizardPanelDescriptor descriptor, Class searchEntity) {
		return descriptor.isProjected(searchEntity);
	}

	static Collection _access$200(MultisiteOperationGroupDirectChoiceWizardPanelDescriptor descriptor) {
		return descriptor.getResults();
	}

	static void _access$300(MultisiteOperationGroupDirectChoiceWizardPanelDescriptor descriptor) {
		descriptor.showResults();
	}
}
