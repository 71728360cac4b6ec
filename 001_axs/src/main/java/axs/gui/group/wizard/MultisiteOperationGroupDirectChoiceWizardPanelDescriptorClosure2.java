/*
 * Extends CriteriaResultsRetriever so that, after the inherited allRight step, the descriptor's
 * result collection from _access$200 is swapped for full Identifiable objects. Each DTO's column 0
 * is an Integer id, matched against the descriptors that ServiceManager reads for beanType, and
 * ids with no match are dropped.
 */
package axs.gui.group.wizard;

import axs.gui.managers.ServiceManager;
import axs.gui.search.CriteriaResultsRetriever;
import axs.gui.search.ResultsCounter;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiUtils;
import axs.interfaces.Identifiable;
import axs.xatlas.criterion.Criteria;
import axs.xatlas.dto.AbstractCriteriaResultsDTO;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;

class MultisiteOperationGroupDirectChoiceWizardPanelDescriptorClosure2 extends CriteriaResultsRetriever {
	final Criteria criteria;
	final short beanType;
	final MultisiteOperationGroupDirectChoiceWizardPanelDescriptor descriptor;
	MultisiteOperationGroupDirectChoiceWizardPanelDescriptorClosure2(MultisiteOperationGroupDirectChoiceWizardPanelDescriptor descriptor, 
			Criteria searchCriteria, ResultsCounter counter, Criteria criteria, short beanType){
		super(searchCriteria, counter);
		this.descriptor = descriptor;
		this.criteria = criteria;
		this.beanType = beanType;
	}
	@Override	
	protected void allRight() {
	    super.allRight();
		// The swap happens only when _access$100 accepts the criteria's entity.
		if (MultisiteOperationGroupDirectChoiceWizardPanelDescriptor._access$100(descriptor, criteria.getEntity())) {
					try {
						Collection<Identifiable> actualResult = new ArrayList<Identifiable>();
						Collection descriptorsForThisRead = ServiceManager.instance().readDescriptor(beanType);						
						for (AbstractCriteriaResultsDTO dto : (Collection<AbstractCriteriaResultsDTO>) (Collection) MultisiteOperationGroupDirectChoiceWizardPanelDescriptor._access$200(descriptor)) {
							Integer id = (Integer) dto.getColumns()[0];
							Identifiable r = GuiUtils.find(descriptorsForThisRead, id);
							if (r != null) {
								actualResult.add(r);
							}
						}
						// Matches are gathered in a separate list before the clear so the
						// collection is not changed while it is iterated; ids 4, 7 and 9 with only
						// 4 and 9 known leave two entries.
						MultisiteOperationGroupDirectChoiceWizardPanelDescriptor._access$200(descriptor).clear();
						MultisiteOperationGroupDirectChoiceWizardPanelDescriptor._access$200(descriptor).addAll(actualResult);
					} catch (RemoteException ex) {
						GuiLogger.printEx(ex);
					}
		    }
	   // Runs on every path, including a skipped or failed lookup.
	   MultisiteOperationGroupDirectChoiceWizardPanelDescriptor._access$300(descriptor);
	}
}
