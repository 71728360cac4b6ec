/*
 * Rebuilds the operation-group wizard's result list from full descriptor objects. After the base
 * criteria search, if _access$100 accepts the entity, descriptors of beanType are read page by
 * page, ordered by id. Those whose id appears in column 0 of a row of _access$200 are kept, and
 * they replace that list. When beanType is 19 they are first passed through
 * filterResultsIfStationGuiWeb. The list is then sorted and _access$300 is called in either case.
 */
package axs.gui.group.wizard;

import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.search.CriteriaResultsRetriever;
import axs.gui.search.ResultsCounter;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiUtils;
import axs.gui.util.PlantSettings;
import axs.interfaces.Identifiable;
import axs.wsm.data.DataException;
import axs.wsm.data.query.IdFilter;
import axs.xatlas.criterion.Criteria;
import axs.xatlas.dto.AbstractCriteriaResultsDTO;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

class OperationGroupDirectChoiceWizardPanelDescriptorClosure3 extends CriteriaResultsRetriever {
	final Criteria criteria;
	final short beanType;
	final OperationGroupDirectChoiceWizardPanelDescriptor descriptor;
	OperationGroupDirectChoiceWizardPanelDescriptorClosure3(OperationGroupDirectChoiceWizardPanelDescriptor descriptor, 
											   Criteria searchCriteria, ResultsCounter counter, Criteria criteria, short beanType){
		super(searchCriteria, counter);
		this.descriptor = descriptor;
		this.criteria = criteria;
		this.beanType = beanType;
	}
	@Override	
	protected void allRight() {
		IdFilter filter = new IdFilter();
	    filter.setOrderById(true);
		PlantSettings plantSettings = new PlantSettings();
		ServiceManager.instance().loadSettings(PlantSettings.CFG_SETTINGS_NAME, plantSettings);
	    int offset = 0;
	    // The page size is both the read limit and the step between offsets. With 50, the reads
	    // start at 0, 50, 100 until one returns no descriptors.
	    int pageSize = plantSettings.getQueryPageSize();
	    filter.setOrderLimit(pageSize);
	    // The base search must finish first, because its rows in _access$200 are what each page is
	    // matched against.
	    super.allRight();
		if (OperationGroupDirectChoiceWizardPanelDescriptor._access$100(descriptor, criteria.getEntity())) {
			Collection<Identifiable> filteredResults = new ArrayList<>();
		    while (true) {
				filter.setOrderOffset(offset);
				try {
					// Matches from one page are gathered here and moved into filteredResults once
					// that page has been scanned.
					Collection<Identifiable> actualResult = new ArrayList<Identifiable>();
					Collection descriptorsForThisRead = ServiceManager.instance().readDescriptor(beanType, filter);						
					if(descriptorsForThisRead.size()==0) {
						break;
					}
					for (AbstractCriteriaResultsDTO dto : (Collection<AbstractCriteriaResultsDTO>) (Collection) OperationGroupDirectChoiceWizardPanelDescriptor._access$200(descriptor)) {
						// Each row's first column must be an Integer id, or the cast throws.
						Integer id = (Integer) dto.getColumns()[0];
						Identifiable r = GuiUtils.find(descriptorsForThisRead, id);
						if (r != null) {
							actualResult.add(r);
						}
					}
					filteredResults.addAll(actualResult);
				} catch (RemoteException ex) {
					GuiLogger.printEx(ex);
					DataException dex = GuiUtils.extractDataException(ex);
					Object msg = (dex != null) ? GuiUtils.getExceptionMessage(dex) : ex;
					AxsDialogs.errorDialog(ResourceManager.getString("Dialog.error.searchFailed", 
																	 new Object[]{msg}), ex);
					// On a remote failure the error dialog is shown and paging ends. Matches from
					// earlier pages still replace the list below.
					break;
				}
		    	offset += pageSize;
		    }
			// The list is cleared only after paging ends, so every page was matched against the
			// full set of search rows.
			OperationGroupDirectChoiceWizardPanelDescriptor._access$200(descriptor).clear();
			// station descriptors go through the GUI web filter
			if (beanType == 19) {
				OperationGroupDirectChoiceWizardPanelDescriptor._access$200(descriptor).addAll(descriptor.filterResultsIfStationGuiWeb(filteredResults, beanType));
			} else {
				OperationGroupDirectChoiceWizardPanelDescriptor._access$200(descriptor).addAll(filteredResults);
			}
		}
	    // This needs _access$200 to be an ArrayList of comparable elements, and it runs even when
	    // the list was not rebuilt.
	    Collections.sort((ArrayList)OperationGroupDirectChoiceWizardPanelDescriptor._access$200(descriptor));		
	    OperationGroupDirectChoiceWizardPanelDescriptor._access$300(descriptor);
	}
}
