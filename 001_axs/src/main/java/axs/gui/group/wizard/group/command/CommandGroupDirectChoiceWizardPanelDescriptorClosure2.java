/*
 * Runs once a criteria search has finished: after the base handling, when the descriptor accepts
 * the search's entity, it pages through the stored descriptors of the bean type, ordered by id,
 * and keeps only the search results whose id matches one. The filtered list replaces the
 * descriptor's result list, which is then sorted before the descriptor is notified.
 */
package axs.gui.group.wizard.group.command;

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

class CommandGroupDirectChoiceWizardPanelDescriptorClosure2 extends CriteriaResultsRetriever {

	final Criteria criteria;
	final short beanType;
	final CommandGroupDirectChoiceWizardPanelDescriptor descriptor;

	CommandGroupDirectChoiceWizardPanelDescriptorClosure2(CommandGroupDirectChoiceWizardPanelDescriptor descriptor,
			Criteria criteria, ResultsCounter counter, Criteria original_criteria, short beanType) {
		super(criteria, counter);
		this.descriptor = descriptor;
		// The base retriever gets the search criteria, while this field keeps the original
		// criteria, whose entity decides whether filtering runs.
		this.criteria = original_criteria;
		this.beanType = beanType;
	}

	@Override
	protected void allRight() {

		IdFilter filter = new IdFilter();
		filter.setOrderById(true);

		PlantSettings settings = new PlantSettings();
		ServiceManager.instance().loadSettings(PlantSettings.CFG_SETTINGS_NAME, settings);

		// Paging offset, advanced by the page size after each page.
		int i = 0;
		int queryPageSize = settings.getQueryPageSize();
		filter.setOrderLimit(queryPageSize);

		super.allRight();

		if (CommandGroupDirectChoiceWizardPanelDescriptor._access$100(descriptor, criteria.getEntity())) {
			// page through the descriptors, keeping only the results that have a matching descriptor
			Collection all = new ArrayList();
			while (true) {

				filter.setOrderOffset(i);
				try {
					Collection coll = ServiceManager.instance().readDescriptor(beanType, filter);

					// An empty page means every descriptor has been read, so paging stops.
					if (coll.size() == 0) {
						break;
					}

					for (AbstractCriteriaResultsDTO dto : (Collection<AbstractCriteriaResultsDTO>) (Collection) CommandGroupDirectChoiceWizardPanelDescriptor._access$200(descriptor)) {
						// The first result column is taken as the Integer id to look up in the
						// current page.
						Identifiable identifiable = GuiUtils.find(coll, (Integer) dto.getColumns()[0]);
						if (identifiable != null) {
							all.add(identifiable);
						}
					}

				} catch (RemoteException e) {
					GuiLogger.printEx(e);
					DataException de = GuiUtils.extractDataException(e);
					Object message = de != null ? GuiUtils.getExceptionMessage(de) : e;
					AxsDialogs.errorDialog(ResourceManager.getString("Dialog.error.searchFailed", new Object[]{message}), e);
					// Paging stops on error, but the matches gathered so far still replace the
					// result list.
					break;
				}
				// With a page size of 50, offsets run 0, 50, 100 until a page comes back empty.
				i += queryPageSize;
			}
			CommandGroupDirectChoiceWizardPanelDescriptor._access$200(descriptor).clear();
			CommandGroupDirectChoiceWizardPanelDescriptor._access$200(descriptor).addAll(all);

		}

		// Sorting runs whether or not filtering did, so the list must be an ArrayList of mutually
		// comparable elements.
		Collections.sort((ArrayList) CommandGroupDirectChoiceWizardPanelDescriptor._access$200(descriptor));
		CommandGroupDirectChoiceWizardPanelDescriptor._access$300(descriptor);
	}

}
