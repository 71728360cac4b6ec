/*
 * Retriever used by the group deletion wizard after a search. When the base allRight completes,
 * this allRight may replace the descriptor's result rows with the matching descriptors of
 * beanType, and then calls _access$300 on the descriptor. The replacement happens only when
 * _access$100 accepts the criteria's entity. Rows are matched by the id in their first column
 * against the descriptors read from ServiceManager, and rows without a match are dropped.
 */
package axs.gui.group.wizard;

import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.search.CriteriaResultsRetriever;
import axs.gui.search.ResultsCounter;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiUtils;
import axs.interfaces.Identifiable;
import axs.wsm.data.DataException;
import axs.xatlas.criterion.Criteria;
import axs.xatlas.dto.AbstractCriteriaResultsDTO;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

class DeleteGroupDirectChoiceWizardPanelDescriptorClosure2 extends CriteriaResultsRetriever {
    final Criteria criteria;
    final short beanType;
    final DeleteGroupDirectChoiceWizardPanelDescriptor descriptor;

    DeleteGroupDirectChoiceWizardPanelDescriptorClosure2(DeleteGroupDirectChoiceWizardPanelDescriptor descr, Criteria searchCriteria, ResultsCounter resultsCounter, Criteria criteria2, short s) {
        super(searchCriteria, resultsCounter);
        descriptor = descr;
        criteria = criteria2;
        beanType = s;
    } 


    protected void allRight() {
        super.allRight();
        if(DeleteGroupDirectChoiceWizardPanelDescriptor._access$100(descriptor, criteria.getEntity())){
                                try{
                                        Collection filteredResults = new ArrayList();
                                        Collection temp = ServiceManager.instance().readDescriptor(beanType);
                                        Iterator it = DeleteGroupDirectChoiceWizardPanelDescriptor._access$200(descriptor).iterator();
                                        while (it.hasNext()) {
                                                AbstractCriteriaResultsDTO criteriaResultsDTO = (AbstractCriteriaResultsDTO) it.next();
                                                // The first column must hold an Integer id. For
                                                // example, rows with ids 3 and 5 checked against
                                                // descriptors containing only 3 leave a single
                                                // descriptor.
                                                Identifiable desc = GuiUtils.find(temp, (Integer) criteriaResultsDTO.getColumns()[0]);
                                                if(desc != null)
                                                        filteredResults.add(desc);                                          
                                        }
                                        // The collection is cleared and refilled in place, so its
                                        // elements change from result rows to Identifiable
                                        // descriptors. The filtered list is built separately first
                                        // because the iterator walks this same collection.
                                        DeleteGroupDirectChoiceWizardPanelDescriptor._access$200(descriptor).clear();
                                        DeleteGroupDirectChoiceWizardPanelDescriptor._access$200(descriptor).addAll(filteredResults);
                                }catch (RemoteException e) {
                                        GuiLogger.printEx(e);
                                        // Shows the DataException's message when one is found
                                        // inside the remote error, and otherwise the exception
                                        // itself.
                                        DataException dataEx = GuiUtils.extractDataException(e);
                                        Object ex = e;
                                        if(dataEx != null){
                                                ex = GuiUtils.getExceptionMessage(dataEx);
                                        }
                                        AxsDialogs.errorDialog(
                                                ResourceManager.getString("Dialog.error.searchFailed", new Object[]{ex}),
                                                e);
                                }
        }
        // Runs whether filtering happened, was skipped or failed. A RemoteException from
        // readDescriptor occurs before the clear, leaving the results unfiltered.
        DeleteGroupDirectChoiceWizardPanelDescriptor._access$300(descriptor);
    } 
}
