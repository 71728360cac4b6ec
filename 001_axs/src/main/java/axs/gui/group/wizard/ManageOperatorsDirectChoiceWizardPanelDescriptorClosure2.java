/*
 * Narrows and orders the result list of its descriptor after the base criteria retrieval finishes.
 * When _access$100 accepts the criteria's entity, the list held by _access$200 is used as the
 * source. Records of the bean type are then read page by page, ordered by id, and the list is
 * replaced by the records whose id matches a row's first column. The list is then sorted before
 * _access$300 is called on the descriptor.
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
import java.util.Iterator;

/**
 * The bean type selects which records readDescriptor pages through, and the criteria's entity
 * decides whether to filter.
 */
class ManageOperatorsDirectChoiceWizardPanelDescriptorClosure2 extends CriteriaResultsRetriever {
    final Criteria criteria;
    final short beanType;
    final ManageOperatorsDirectChoiceWizardPanelDescriptor descriptor;

    ManageOperatorsDirectChoiceWizardPanelDescriptorClosure2(ManageOperatorsDirectChoiceWizardPanelDescriptor descr, Criteria searchCriteria, ResultsCounter resultsCounter, Criteria criteria2, short s) {
        super(searchCriteria, resultsCounter);
        descriptor = descr;
        criteria = criteria2;
        beanType = s;
    } 

    /**
     * Unlike a copy from coll, this works on whatever _access$200 holds once super.allRight() has
     * returned.
     */
    protected void allRight() {
        //Definition of limits for query service
        IdFilter index  = new IdFilter();
        index.setOrderById(true);
        PlantSettings plantSettings = new PlantSettings();
        ServiceManager.instance().loadSettings(PlantSettings.CFG_SETTINGS_NAME, plantSettings);
        int pageSize = plantSettings.getQueryPageSize();
        int offset = 0;             
        // Only the offset changes between reads, so each call fetches the next block of at most
        // pageSize records.
        index.setOrderLimit(pageSize);
        super.allRight(); 
        if(ManageOperatorsDirectChoiceWizardPanelDescriptor._access$100(descriptor, criteria.getEntity())){
        	// matches are collected over all pages before the results are replaced
        	Collection unfilteredResults = new ArrayList(ManageOperatorsDirectChoiceWizardPanelDescriptor._access$200(descriptor));
        	Collection filteredResults = new ArrayList();
        	// Each page is read at the current offset, and the loop exits on an empty page or on a
        	// failed read.
        	while(true){
                    index.setOrderOffset(offset);                                                
                    try{
                    	Collection temp = ServiceManager.instance().readDescriptor(beanType, index);
                    	if(temp.size() == 0){
                    		break;
                    	}
                    	Iterator it = unfilteredResults.iterator();
                    	while (it.hasNext()) {
                    		AbstractCriteriaResultsDTO criteriaResultsDTO = (AbstractCriteriaResultsDTO) it.next();
                    		// Matching pairs each row's first column, cast to Integer, with a
                    		// record in this page; rows with no match in a page add nothing.
                    		Identifiable desc = GuiUtils.find(temp, (Integer) criteriaResultsDTO.getColumns()[0]);
                    		if(desc != null)
                    			filteredResults.add(desc);
                    	}
                    }catch (RemoteException e) {
                    	GuiLogger.printEx(e);
                    	DataException dataEx = GuiUtils.extractDataException(e);
                    	Object ex = e;
                    	if(dataEx != null){
                    		ex = GuiUtils.getExceptionMessage(dataEx);
                    	}
                    	// After the dialog the loop ends, and the records already matched still
                    	// replace the list.
                    	AxsDialogs.errorDialog(
                    			ResourceManager.getString("Dialog.error.searchFailed", new Object[]{ex}),
                    			e);
                    	break;
                    }
                    offset += pageSize;
            }
        	// After filtering, the list holds Identifiable records in page order rather than the
        	// original rows.
        	ManageOperatorsDirectChoiceWizardPanelDescriptor._access$200(descriptor).clear();
        	ManageOperatorsDirectChoiceWizardPanelDescriptor._access$200(descriptor).addAll(filteredResults);
        }
        // The sort needs an ArrayList with mutually Comparable elements.
        Collections.sort((ArrayList) ManageOperatorsDirectChoiceWizardPanelDescriptor._access$200(descriptor));
        ManageOperatorsDirectChoiceWizardPanelDescriptor._access$300(descriptor);
    } 
}
