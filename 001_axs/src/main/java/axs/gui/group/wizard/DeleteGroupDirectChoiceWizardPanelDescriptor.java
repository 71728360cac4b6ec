/*
 * Choice step of the delete wizard. Its searches run through its own retriever, which receives
 * both criteria and the bean type.
 */
package axs.gui.group.wizard;

import axs.gui.search.CriteriaResultsRetriever;
import axs.xatlas.criterion.Criteria;

import java.util.Collection;

/**
 * Chooses the objects to delete.
 */
public class DeleteGroupDirectChoiceWizardPanelDescriptor extends DirectChoiceWizardPanelDescriptor {

	public DeleteGroupDirectChoiceWizardPanelDescriptor(Object id, Object nextId, short beanType) throws ClassNotFoundException {
		super(id, nextId, beanType);
	}

	@Override
	protected CriteriaResultsRetriever createRetriever(Criteria searchCriteria, Criteria criteria) {
		// The base class clears the results and then starts this retriever. This descriptor is
		// passed in twice, once as the step itself and once as the results counter.
		return new DeleteGroupDirectChoiceWizardPanelDescriptorClosure2(this, searchCriteria, this, criteria, beanType);
	}

	/**
	 * Package-level static bridges that call the protected isProjected, getResults and showResults
	 * on the given descriptor.
	 */
	static boolean _access$100(DeleteGroupDirectChoiceWizardPanelDescriptor descriptor, Class searchEntity) {
		return descriptor.isProjected(searchEntity);
	}

	static Collection _access$200(DeleteGroupDirectChoiceWizardPanelDescriptor descriptor) {
		return descriptor.getResults();
	}

	static void _access$300(DeleteGroupDirectChoiceWizardPanelDescriptor descriptor) {
		descriptor.showResults();
	}
}
