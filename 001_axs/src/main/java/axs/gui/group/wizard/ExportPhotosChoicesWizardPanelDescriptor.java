/*
 * Choice step of the photo export wizard. Searches run through its own retriever, built from both
 * criteria and the bean type.
 */
package axs.gui.group.wizard;

import axs.gui.search.CriteriaResultsRetriever;
import axs.xatlas.criterion.Criteria;

import java.util.Collection;

/**
 * Chooses the users whose photos are exported.
 */
public class ExportPhotosChoicesWizardPanelDescriptor extends DirectChoiceWizardPanelDescriptor {

	public ExportPhotosChoicesWizardPanelDescriptor(Object id, Object nextId, short beanType) throws ClassNotFoundException {
		super(id, nextId, beanType);
	}

	@Override
	protected CriteriaResultsRetriever createRetriever(Criteria searchCriteria, Criteria criteria) {
		// The base class clears the results and then starts this retriever. This descriptor is
		// passed both as the step and as the results counter.
		return new ExportPhotosChoicesWizardPanelDescriptorClosure2(this, searchCriteria, this, criteria, beanType);
	}

	/**
	 * Package-level static bridges that call the protected isProjected, getResults and showResults
	 * on the given descriptor.
	 */
	static boolean _access$200(ExportPhotosChoicesWizardPanelDescriptor descriptor, Class searchEntity) {
		return descriptor.isProjected(searchEntity);
	}

	static Collection _access$100(ExportPhotosChoicesWizardPanelDescriptor descriptor) {
		return descriptor.getResults();
	}

	static void _access$300(ExportPhotosChoicesWizardPanelDescriptor descriptor) {
		descriptor.showResults();
	}
}
