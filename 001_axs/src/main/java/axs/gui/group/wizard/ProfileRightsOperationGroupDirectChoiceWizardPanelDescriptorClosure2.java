/*
 * Replaces the profile-rights wizard's search rows with the matching descriptor objects. After the
 * base criteria search, if _access$100 accepts the entity, the rows of _access$200 are copied
 * aside and descriptors of beanType are read page by page, ordered by id. After each page the list
 * is overwritten with every match found so far. The list is then sorted and _access$300 is called
 * in all cases.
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

class ProfileRightsOperationGroupDirectChoiceWizardPanelDescriptorClosure2 extends CriteriaResultsRetriever {
	final Criteria criteria;
	final short beanType;
	final ProfileRightsOperationGroupDirectChoiceWizardPanelDescriptor descriptor;
	ProfileRightsOperationGroupDirectChoiceWizardPanelDescriptorClosure2(ProfileRightsOperationGroupDirectChoiceWizardPanelDescriptor descriptor, 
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
	    // The page size sets the read limit and the offset step. With 100, the offsets go 0, 100,
	    // 200 until a read is empty.
	    int pageSize = plantSettings.getQueryPageSize();
	    filter.setOrderLimit(pageSize);

	    super.allRight();
		if (ProfileRightsOperationGroupDirectChoiceWizardPanelDescriptor._access$100(descriptor, criteria.getEntity())) {
			// This snapshot is needed because the live list is overwritten after each page. Later
			// pages must still be matched against the original search rows, not against
			// descriptors already swapped in.
			Collection originalResults = new ArrayList(ProfileRightsOperationGroupDirectChoiceWizardPanelDescriptor._access$200(descriptor));
			Collection<Identifiable> actualResult = new ArrayList<Identifiable>();
		    while (true) {
				filter.setOrderOffset(offset);
					try {
						Collection descriptorsForThisRead = ServiceManager.instance().readDescriptor(beanType, filter);						
						if(descriptorsForThisRead.size()==0) {
							break;
						}
						for (AbstractCriteriaResultsDTO dto : (Collection<AbstractCriteriaResultsDTO>) originalResults) {
							// Column 0 of each row must be an Integer id, or this cast throws.
							Integer id = (Integer) dto.getColumns()[0];
							Identifiable r = GuiUtils.find(descriptorsForThisRead, id);
							if (r != null) {
								actualResult.add(r);
							}
						}
						// actualResult grows across pages, so each overwrite holds all matches so
						// far. If the first read is empty, the list keeps the original search rows
						// untouched.
						ProfileRightsOperationGroupDirectChoiceWizardPanelDescriptor._access$200(descriptor).clear();
						ProfileRightsOperationGroupDirectChoiceWizardPanelDescriptor._access$200(descriptor).addAll(actualResult);
					} catch (RemoteException ex) {
						GuiLogger.printEx(ex);
						DataException dex = GuiUtils.extractDataException(ex);
						Object msg = (dex != null) ? GuiUtils.getExceptionMessage(dex) : ex;
						AxsDialogs.errorDialog(ResourceManager.getString("Dialog.error.searchFailed", 
																		 new Object[]{msg}), ex);
						// After a remote failure the list keeps the matches from pages completed
						// before it.
						break;
					}
		    		offset += pageSize;
		    }
		}
	    // The raw cast requires an ArrayList of comparable elements, and the sort runs whether or
	    // not the rows were replaced.
	    Collections.sort((ArrayList)ProfileRightsOperationGroupDirectChoiceWizardPanelDescriptor._access$200(descriptor));		
	   ProfileRightsOperationGroupDirectChoiceWizardPanelDescriptor._access$300(descriptor);
	}
}
