/*
 * Choice step of the operation group wizard. It builds its own results retriever, offers a filter
 * that drops web-typed stations from a result collection, and passes three protected members on
 * through static methods.
 */
package axs.gui.group.wizard;

import axs.gui.search.CriteriaResultsRetriever;
import axs.interfaces.Identifiable;
import axs.wsm.descriptor.StationDescriptor;
import axs.xatlas.criterion.Criteria;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Chooses the objects of the operation group.
 */
public class OperationGroupDirectChoiceWizardPanelDescriptor extends DirectChoiceWizardPanelDescriptor {

	public OperationGroupDirectChoiceWizardPanelDescriptor(Object id, Object nextId, short beanType) throws ClassNotFoundException {
		super(id, nextId, beanType);
	}

	@Override
	protected CriteriaResultsRetriever createRetriever(Criteria searchCriteria, Criteria criteria) {
		return new OperationGroupDirectChoiceWizardPanelDescriptorClosure3(this, searchCriteria, this, criteria, beanType);
	}

	/**
	 * Leaves out of the results the web stations, that have no configuration of their own.
	 */
	Collection<Identifiable> filterResultsIfStationGuiWeb(Collection<Identifiable> results, short type) {
		// Results are filtered only for type 19; any other type gets the same collection back
		// unchanged.
		if (type != 19)
			return results;
		Collection<Identifiable> filtered = new ArrayList<Identifiable>();
		for (Identifiable result : results) {
			// A result is dropped only when it is a StationDescriptor whose typology is set and
			// web; stations without a typology and all other results are kept in their order.
			if (result instanceof StationDescriptor) {
				StationDescriptor station = (StationDescriptor) result;
				if (station.getTypology() != null && station.getTypology().isWeb())
					continue;
			}
			filtered.add(result);
		}
		return filtered;
	}

	/**
	 * Static forwarders to isProjected, getResults and showResults that take the descriptor as
	 * their first argument.
	 */
	static boolean _access$100(OperationGroupDirectChoiceWizardPanelDescriptor descriptor, Class searchEntity) {
		return descriptor.isProjected(searchEntity);
	}

	static Collection _access$200(OperationGroupDirectChoiceWizardPanelDescriptor descriptor) {
		return descriptor.getResults();
	}

	static void _access$300(OperationGroupDirectChoiceWizardPanelDescriptor descriptor) {
		descriptor.showResults();
	}
}
