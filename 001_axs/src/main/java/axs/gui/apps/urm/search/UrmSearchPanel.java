/*
 * Provides the shared search panel for user resources: it builds the create, search and
 * group-operations controls, holds the results list, and turns the listed descriptors into input
 * for wizards, managers, card printing and a server-side image re-export. Subclasses supply the
 * bean type and a specific criteria, which createAdvancedSearchFilter completes with a result
 * transformer and default orders. Most group operations read the SearchList made by
 * createResultsList, so they act on whatever the last search returned. A second path handles card
 * reader swipes: a code is either looked up among user codes, or merged into the technologies
 * editor of the open properties viewer and written back while card trackers are paused.
 * Package-level static accessors let other classes in the package read and assign the private menu
 * items and call the private open methods.
 */
package axs.gui.apps.urm.search;

import axs.gui.apps.PropertiesViewerApplication;
import axs.gui.bean.editors.varied.UserTechnologiesEditor;
import axs.gui.commands.CommandManager;
import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.components.dialogs.UserCodeChooser;
import axs.gui.components.viewers.PropertiesViewer;
import axs.gui.filters.FiltersUtils;
import axs.gui.group.wizard.CardCodeToUserCodeWizard;
import axs.gui.group.wizard.ConferimentiWizard;
import axs.gui.group.wizard.DeleteGroupWizard;
import axs.gui.group.wizard.ExportPhotosWizard;
import axs.gui.group.wizard.ImportVisitorWizard;
import axs.gui.group.wizard.ManageOperatorsWizard;
import axs.gui.group.wizard.ManageTicklersWizard;
import axs.gui.group.wizard.MultisiteOperationGroupWizard;
import axs.gui.group.wizard.OperationGroupWizard;
import axs.gui.group.wizard.ProfileRightsOperationGroupWizard;
import axs.gui.managers.ApplicationManager;
import axs.gui.managers.GuiManager;
import axs.gui.managers.ParticipationManager;
import axs.gui.managers.PresencesReinsertManager;
import axs.gui.managers.PresencesZoneManager;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.managers.WorkedHoursManager;
import axs.gui.search.SearchFilter;
import axs.gui.search.SearchList;
import axs.gui.search.SearchPanelAddListener;
import axs.gui.search.SearchPanelAddListenerXam;
import axs.gui.search.UrmSearchListener;
import axs.gui.search.panel.AdvancedSearchPanel;
import axs.gui.search.panel.tiny.ReportTinyPanel;
import axs.gui.search.panel.tiny.UserTypologyTinyPanel;
import axs.gui.thread.AxsWorker;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiUtils;
import axs.gui.util.IdItem;
import axs.gui.util.SmallSquareButton;
import axs.gui.util.VisibilityUtils;
import axs.gui.util.exceptions.RightException;
import axs.gui.util.image.ImageLoader;
import axs.gui.wizard.Wizard;
import axs.gui.wizard.biometric.ImportBiometricTemplatesWizard;
import axs.interfaces.command.WsmCommand;
import axs.wsm.beans.CardBean;
import axs.wsm.beans.ExternalUserBean;
import axs.wsm.beans.InternalUserBean;
import axs.wsm.beans.SystemUserBean;
import axs.wsm.beans.UserTechnology;
import axs.wsm.beans.VehicleBean;
import axs.wsm.data.CardReaderEvent;
import axs.wsm.descriptor.BaseDescriptor;
import axs.wsm.descriptor.SystemUserDescriptor;
import axs.wsm.descriptor.VisitableUserDescriptor;
import axs.xatlas.criterion.Criteria;
import axs.xatlas.criterion.Restrictions;
import axs.xatlas.types.UserCodeOrigin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.Serializable;
import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

import org.apache.log4j.Logger;

/**
 * Base implementation of the Search pane for all users resources
 */
public abstract class UrmSearchPanel extends AdvancedSearchPanel {
	/**
	 * serial version UID
	 */
	private static final long serialVersionUID = -2938501089249453180L;
	/**
	 * Looked up once, when the class is initialised, by reflection on WsmCommand; it stays null if
	 * that method cannot be found, and RedoImageListener then does nothing.
	 */
	private static final Method REDO_EXPORT_IMAGE_COMMAND = getRedoExportImageComm();

	/**
	 * The list showing the results of the current search
	 */
	private SearchList list;

	/**
	 * The button that open the wizard to insert the group operation onAuthorized operator
	 */
	private JMenuItem operationGroupOnOperatorItem;

	/**
	 * The button that open the wizard to delete the group operation 
	 */
	private JMenuItem deleteGroupItem;
	/**
	 * The button that open the wizard to insert the group operation
	 */
	private JMenuItem operationGroupItem;
	private JMenuItem multisiteOperationGroupItem;
	/**
	 * The button that open the wizard to move users between groups
	 */
	private JMenuItem conferimentiItem;
	/**
	 * The button that open the wizard to import the fingerprints template 
	 */
	private JMenuItem importBiometricTemplatesItem;

	/**
	 * The button that open the wizard to move the card of
	 * the visitor between different groups
	 */
	private JMenuItem moveCardItem;
	private JMenuItem cardEmissionItem;
	
	/**
	 * Operation group for presences
	 */
	private JMenuItem presencesOperationGroupItem;
	private JMenuItem workedHoursGroupItem;
	private JMenuItem reinsertPresencesGroupItem;

	/**
	 * Menuitem to export user photos
	 */
	private JMenuItem exportPhotos;
	/**
	 * Button to print the operators present in the result list
	 */
	private JMenuItem printOperator;
	private JMenuItem profilesOperationGroupItem;
	
	/**
	 * Menuitem to change user codes
	 */
	private JMenuItem cardCodeToUserCode;
	/**
	 * Assigned only in createCenterAction and exposed through access$3800, so it is null until
	 * that method has run.
	 */
	private ActionListener menuItemsListener;
	/**
	 * Built in createTopOptionsPanels and left null when the user lacks the right; refresh checks
	 * for null, while register and unregister pass it on as it is.
	 */
	private ReportTinyPanel reportPanel;
	
	/**
	 * Filled by openPresencesGroupWizard with one entry per listed descriptor, parallel to
	 * userType; both workers replace userType with a one-element array, so its length depends on
	 * which operation ran last.
	 */
	private int userId[];
	private short userType[];
	private JMenuItem insertParticipation;
	private JMenuItem manageTicklers;
	protected Logger logger = Logger.getLogger(this.getClass());
	/**
	 * Search types for which createLeftAction keeps the standard add listener even in XAM mode;
	 * the elements are Short objects because Arrays.asList(...).contains compares with equals
	 * against the boxed search type.
	 */
	private Short operatorRightsPanels [] = {(short) 18} ;
	private JMenuItem printProfileItem;
	private JMenuItem manageLdaGroupOperationGroupItem;
	private JMenuItem manageConvertToIntUserGroupOperationGroupItem;
	private JMenuItem manageConvertToExtUserGroupOperationGroupItem;

	/**
	 * Results of the lookup of a swiped card code among the user codes
	 */
	protected static final short RET_NOT_FOUND = 0;
	/**
	 * Returned when the first bean found for the code has the class expected for the searched
	 * type.
	 */
	protected static final short RET_FOUND_MATCH = 1;
	protected static final short RET_ALREADY_ASSIGNED = 2;
	
	/**
	 * Creates the Visitor Panel
	 * 
	 * @param newItems
	 *            a list of items that appears in a combo box for adding a new
	 *            item to the database
	 */
	public UrmSearchPanel(ArrayList<IdItem> newItems) {
		super(newItems);
	}

	/**
	 * Creates the base Visitor Panel
	 */
	public UrmSearchPanel() {
		super();
	}
	
	/**
	 * Any exception, such as a missing method, is swallowed and gives null, so a missing command
	 * never fails class initialisation.
	 */
	private static Method getRedoExportImageComm() {
		Method ret = null;
		try {
			Class<WsmCommand> cl = WsmCommand.class;
			ret = cl.getMethod("redoExportImageFromCriteria",
					new Class[] { Serializable.class });
		} catch (Exception e) {
			ret = null;
		}
		return ret;
	}
	
	@Override
	protected JComponent[] createTopOptionsPanels() {
		// A RightException from the report panel constructor is logged and null is returned
		// instead of an array, leaving reportPanel null.
		try {
			reportPanel = new ReportTinyPanel(this);
			reportPanel.setVisible(true);
			return new JComponent[]{reportPanel};
		} catch (RightException e) {
			GuiLogger.printEx(e);
			return null;
		}
	}
	
	@SuppressWarnings("deprecation")
	@Override
	protected JButton createLeftButton() {
		// Type 33 never gets a create button, whatever the rights.
		if (getSearchBeanType() == 33)
			return null;
		// For other types the button exists only when VisibilityUtils grants the add right;
		// otherwise null is returned.
		if (VisibilityUtils.hasAddRight(getSearchBeanType())) {
			JButton ret = new JButton(ResourceManager.getString("create"));
			ret.setIcon(ImageLoader.getMenuIcon("create.svg"));
			return ret;
		}
		return null;
	}

	@Override
	protected ActionListener createLeftAction() {

		// In XAM mode the XAM add listener is used unless the search type is listed in
		// operatorRightsPanels; for example type 18 in XAM mode still gets SearchPanelAddListener,
		// and outside XAM that listener is always used.
		if (GuiUtils.isXAM() && !Arrays.asList(operatorRightsPanels).contains(getSearchBeanType()))
			return new SearchPanelAddListenerXam(this);
		return new SearchPanelAddListener(this);
	}

	@SuppressWarnings("deprecation")
	@Override
	protected JButton createRightButton() {

		// The search button exists only with the view right for this type; otherwise null is
		// returned.
		if (VisibilityUtils.hasViewRight(getSearchBeanType())) {
			JButton ret = new JButton(ResourceManager.getString("search"));
			ret.setIcon(ImageLoader.getMenuIcon("search.svg"));
			return ret;
		}
		return null;
	}
	
	@Override
	protected ActionListener createRightAction() {
		return new UrmSearchListener(this);
	}

	@SuppressWarnings("deprecation")
	@Override
	protected JButton createCenterButton() {

		JButton ret = new SmallSquareButton(ImageLoader.getMenuIcon("down.gif"));
		ret.setToolTipText(ResourceManager.getString("Search.button.otherOperations"));
		return ret;
	}

	/**
	 * Both closures receive this panel; the item listener is stored in menuItemsListener so the
	 * popup side can reach it through access$3800.
	 */
	@Override
	protected ActionListener createCenterAction() {
		// listener shared by the group operation menu items
		menuItemsListener = new UrmSearchPanelClosure(this);
		// opens the popup menu with the group operations
		return new UrmSearchPanelClosure2(this);
	}
	
	/**
	 * Fixed list of bean types for which access$3900 reports group delete as available; any other
	 * type gives false.
	 */
	private boolean isDeleteGroupAvailable(short type) {
		return type == 47
				|| type == 28
				|| type == 29
				|| type == 30
				|| type == 133
				|| type == 33
				|| type == 18
				;

	}
	
	@Override
	protected SearchList createResultsList() {
		// Kept in a field because the group operations read its elements rather than asking the
		// superclass.
		list = new SearchList();
		return list;
	}
	
	/**
	 * Open the operation group wizard for the listed elements
	 */
	private void openOperationGroupWizard() {
		// Passes every element of the current results to the wizard before showing it modally; a
		// ClassNotFoundException from the constructor is only logged.
		try {
			Wizard wiz = new OperationGroupWizard(getSearchBeanType());
			
			((OperationGroupWizard) wiz).setElements(list.getElements());
			wiz.showModalDialog();
		} catch (ClassNotFoundException e) {
			GuiLogger.printEx(e);
		}
	}
	
	/**
	 * Opens the presences zone manager for the listed users.
	 */
	private void openPresencesGroupWizard() {
		// Each listed descriptor is cast to SystemUserDescriptor and its id and type copied into
		// the parallel arrays; with three results both arrays get length 3 and i ends at 3.
		try {
			Collection<BaseDescriptor> descs = list.getElements();
			Iterator<BaseDescriptor> it = descs.iterator();
			userId = new int[descs.size()];
			userType = new short[descs.size()];
			
			int i = 0;
			while (it.hasNext()) {
				SystemUserDescriptor desc = (SystemUserDescriptor) it.next();
				
				userId[i] = desc.getId();
				userType[i] = desc.getType();
			
				i++;
			}
			
			// i stays 0 only for an empty list, in which case the user is told to search first and
			// the manager is not opened; any exception, including a failed cast, is logged.
			if(i==0) {
				AxsDialogs.infoDialog(ResourceManager.getString("WorkedHours.searchBefore"));
			}else {
				PresencesZoneManager.open(userType, userId, GuiManager.getFrame() );
			}
				
			
		} catch (Exception e) {
			GuiLogger.printEx(e);
		}
	}
	
	/**
	 * Opens the worked hours manager for the listed users.
	 */
	private void openWorkedHoursPanel() {
		// An empty list shows the search-first message; otherwise a ClientWorker is started, and
		// an exception thrown by start itself is ignored.
		try {
			
			Collection<BaseDescriptor> descs = list.getElements();

			if (descs.size() == 0) {
				AxsDialogs.infoDialog(ResourceManager.getString("WorkedHours.searchBefore"));
			} else {
				ClientWorker w = new ClientWorker();
				try {
					w.start();
				}
				catch (Exception ie) {}
			}
		} catch (Exception e) {
			GuiLogger.printEx(e);
		}
	}

	/**
	 * Opens the presences reinsert manager for the listed users.
	 */
	private void openReinsertPresencesPanel() {
		// No emptiness check here: the worker checks the list inside doWork, and anything thrown
		// by start is ignored.
		try {
			ReisenrtPresencesWorker w = new ReisenrtPresencesWorker();
			try {
				w.start();
			}
			catch (Throwable ie) {}
		} catch (Exception e) {
			GuiLogger.printEx(e);
		}
	}

	/**
	 * Unlike the other wizards it ignores both the search type and the results, always using type
	 * 15; a ClassNotFoundException is logged and also shown in an unknown-error dialog.
	 */
	private void openProfilesGroupWizard() {
		try {
			Wizard wizard = new ProfileRightsOperationGroupWizard((short) 15);
			wizard.showModalDialog();
		} catch (ClassNotFoundException ce) {
			GuiLogger.printEx(ce);
			AxsDialogs.unknownError(ce);
		}
	}
	
	/**
	 * Open a wizard to configure the operators of the listed users
	 */
	private void openManagerOperators() {
		// Any exception, not only ClassNotFoundException, is caught and logged here, so a failure
		// in setElements or in the dialog is not propagated.
		Wizard wiz;
		try {
			wiz = new ManageOperatorsWizard(getSearchBeanType());
		
			((ManageOperatorsWizard) wiz).setElements(list.getElements());
			wiz.showModalDialog();
		} catch (Exception e) {
			GuiLogger.printEx(e);
		}
	}
	
	/**
	 * Open a wizard to configure the ticklers of the listed users
	 */
	private void openManagerTicklers() {
		Wizard wiz;
		try {
			wiz = new ManageTicklersWizard(getSearchBeanType());
			
			((ManageTicklersWizard) wiz).setElements(list.getElements());
			wiz.showModalDialog();
		} catch (Exception e) {
			GuiLogger.printEx(e);
		}
	}

	/**
	 * Open a wizard to import visitors
	 */
	private void openImportVisitorWizard() {
		// Receives only the search type, not the listed elements.
		try {
			Wizard wiz = new ImportVisitorWizard(getSearchBeanType());
			wiz.showModalDialog();
		} catch (ClassNotFoundException e) {
			GuiLogger.printEx(e);
		}
	}

	/**
	 * Opens a wizard that generates the displacement for the resources
	 * In axs.gui.group.wizard
	 */
	private void openConferimentiWizard() {
		// Same wizard class as openMoveCardWizard; the two differ only in the mode string passed
		// to the constructor.
		try {
			Wizard wizard = new ConferimentiWizard(getSearchBeanType(), "MOVE_USER");
			wizard.showModalDialog();
		} catch (ClassNotFoundException e) {
			GuiLogger.printEx(e);
		}
	}

	/**
	 * Opens a wizard that generates the displacement for the cards
	 * In axs.gui.group.wizard
	 */
	private void openMoveCardWizard() {
		try {
			Wizard wizard = new ConferimentiWizard(getSearchBeanType(), "MOVE_CARD");
			wizard.showModalDialog();
		} catch (ClassNotFoundException e) {
			GuiLogger.printEx(e);
		}
	}

	/**
	 * Opens the multisite operation group wizard for the listed elements
	 */
	private void openMultisiteOperationGroupWizard() {
		try {
			// The listed elements are set before the modal dialog opens, as in the other group
			// wizards.
			Wizard wizard = new MultisiteOperationGroupWizard(getSearchBeanType());
			((MultisiteOperationGroupWizard) wizard).setElements(list.getElements());
			wizard.showModalDialog();
		} catch (ClassNotFoundException e) {
			GuiLogger.printEx(e);
		}
	}
	
	/**
	 * Opens the wizard to delete the listed elements as a group
	 */
	private void openDeleteOperationGroupWizard() {
		try {
			// Gets the whole current result list; which types reach this is decided through
			// isDeleteGroupAvailable by the menu code.
			Wizard wizard = new DeleteGroupWizard(getSearchBeanType());
			((DeleteGroupWizard) wizard).setElements(list.getElements());
			wizard.showModalDialog();
		} catch (ClassNotFoundException e) {
			GuiLogger.printEx(e);
		}
	}


	/**
	 * Open a wizard used to import the biometric templates
	 */
	private void openImportBiometricTemplatesWizard() {
		try {
			// Receives only the search type, not the listed elements.
			Wizard wiz = new ImportBiometricTemplatesWizard(getSearchBeanType());
			wiz.showModalDialog();
		} catch (ClassNotFoundException e) {
			GuiLogger.printEx(e);
		}
	}

	/**
	 * Open a wizard to export the photos
	 * of the listed users
	 */
	private void openExportPhotosWizard() {
		try {
			// The photos exported are those of the elements in the current result list.
			Wizard wiz = new ExportPhotosWizard(getSearchBeanType());
			((ExportPhotosWizard) wiz).setElements(list.getElements());
			wiz.showModalDialog();
		} catch (ClassNotFoundException e) {
			GuiLogger.printEx(e);
		}
	}
	
	 /**
	 * Create and print the ID cards of the listed elements
	 */
	private void cardEmission() {
		// Returns silently when there is no list, when it is empty, or when the photo ID
		// application is not available.
		if (list == null || list.getModel().getSize() == 0)
			return;

		if (!ApplicationManager.isApplicationAvailable("axs.gui.photoid.PhotoIDApplication"))
			return;

		// The default cursor is restored after the try block, so it comes back both after printing
		// and after a caught exception.
		GuiManager.setWaitCursor();
		try {
			// Cards to print accumulate here; descriptors of type 47 are read back directly as
			// CardBean, and the others go through CreateCardUtilities, which may add entries to
			// this list itself.
			ArrayList<CardBean> elements = new ArrayList();
			ParticipantUtilities.InfoMeetingChooser info = new ParticipantUtilities.InfoMeetingChooser();
			CreateCardUtilities.InfoCreateCard infoCreateCard = new CreateCardUtilities.InfoCreateCard();
			boolean print = true;
			// i is the index that elements.remove(i) uses; it advances once per descriptor and is
			// stepped back where the loop keeps no entry, e.g. rejecting the second of two
			// descriptors removes index 1, sets i to 0, then the increment brings it back to 1.
			int i = 0;
			for (BaseDescriptor base : list.getElements()) {

				if (base.getType() == 47) {

					elements.add((CardBean) ServiceManager.instance().readBean(base.getId(), (short) 47));

				} else {

					// A null answer cancels the whole run, so nothing is printed even for
					// descriptors already handled.
					Boolean isPrint = CreateCardUtilities.fillListCardForPrinting(elements, base, logger);

					if (isPrint == null) {
						// annullo il processo di generazione tessere
						print = false;
						break;
					}

					// For type 133 a composite card is built with the meeting info shared across
					// the loop; a null card is simply not added.
					if (base.getType() == 133 && isPrint) {

						CardBean compositeCard = ParticipantUtilities.createNewCardParticipantGroup(base, info);

						if (compositeCard != null){
							elements.add(compositeCard);
						}

					} else if (isPrint && CreateCardUtilities.checkAutoCreateCard(base)) {

						// infoCreateCard is created once before the loop, so the answers it
						// records are shared by all descriptors in this run.
						CardBean card = CreateCardUtilities.createNewCardSystemUserGroup(base, infoCreateCard, true, logger);

						// Cancelling here stops the loop and suppresses printing.
						if (infoCreateCard.isAnswerCancel()) {
							// annullo il processo di stampa tessere
							print = false;
							i--;
							break;
						}

						// Answers 3 and 4 step i back without stopping the loop.
						if (infoCreateCard.answer == 3 || infoCreateCard.answer == 4) {
							i--;
						}

						if (card != null) {
							elements.add(card);
						}

					} else {
						// When neither creation case applies, the entry at i is removed unless
						// checkDoubleUserWithEmittedCard returns true.
						if (!CreateCardUtilities.checkDoubleUserWithEmittedCard(base.getId(), base.getType(), logger)) {
							elements.remove(i);
							i--;
						}
					}
				}
				i++;
			}

			// Printing happens only when no step cancelled, with every card collected so far.
			if (print) {
				ApplicationManager.getByName("axs.gui.photoid.PhotoIDApplication").print(elements);
			}

		} catch (Exception ex) {
			// Errors are reported with type 47 in the loading dialog and logged; the cursor reset
			// below still runs.
			AxsDialogs.errorLoading(GuiManager.getFrame(), (short) 47, ex);
			GuiLogger.printEx(ex);
		}
		GuiManager.setDefaultCursor();
	}

	@Override
 	protected final Criteria createAdvancedSearchFilter() {
        Criteria ret = createSpecificAdvancedFilter(); 
 		if(ret ==null)
 			return null;
 		// The transformer depends only on the presence of a projection: 0 without one, 1 with one.
 		if(ret.getProjection() ==null){
 			ret.setResultTransformer(0);
 		}else{
 			ret.setResultTransformer(1);
 		}
 		
 		// Default orders are added after the transformer, to every non-null criteria.
 		FiltersUtils.addDefaultOrders(ret);
 		
 		return ret; 
	}

	@Override
	public void refresh() {
		// Only the report panel is refreshed; the results list is untouched.
		if(reportPanel != null)
    		reportPanel.refresh();
	}
	
	@Override
	public void register() {
		// Pairs with unregister; both hand the same reportPanel to the service manager.
		ServiceManager.instance().register(reportPanel);
	}

	@Override
	public void unregister() {
		ServiceManager.instance().unregister(reportPanel);
	}
	
	/**
	 * Returns without action when there is no list or it is empty; otherwise the whole list is
	 * handed to ParticipationManager.
	 */
	private void insertParticipationGroupOperation() {

		if (list == null || list.getModel().getSize() == 0)
			return;

		ParticipationManager.insertParticipationGroupOperation(list);
	}
	
	/**
	 * Restricts the criteria to the typology chosen in the tiny panel.
	 */
	protected static void addCriteriaUserTypology(Criteria crit, UserTypologyTinyPanel userTpyePanel) {

		int userTypeId = userTpyePanel.getSelected();
		// Only a positive id adds the restriction; e.g. a selected 5 adds userTypeId.id = 5, while
		// 0 or less leaves the criteria unchanged.
		if (userTypeId > 0)
			crit.add(Restrictions.eq("userTypeId.id", new Integer(userTypeId)));
	}
	
	/**
	 * Looks up the swiped card code among the user codes.
	 * @param event the card reader event
	 * @param type the searched bean type
	 * @return RET_FOUND_MATCH if the code belongs to a user of the given type,
	 *         RET_ALREADY_ASSIGNED if it belongs to something else,
	 *         RET_NOT_FOUND otherwise
	 */
	protected short findUserCodeFromSwipe(CardReaderEvent event, short type) {
		// Only swipes that carry a code but no card bean are looked up; any other event gives
		// RET_NOT_FOUND, as does a null or empty lookup result.
		if(event.getCardBean() == null && event.getCardCode() != null){
     		Collection colFinds = GuiUtils.readUserCode(event.getCardCode(), type);
			
			if(colFinds != null && !colFinds.isEmpty()){
				// Only the first bean found is checked: type 28 needs InternalUserBean, 29
				// ExternalUserBean and 30 VehicleBean, so for example an ExternalUserBean found
				// while searching type 28 gives RET_ALREADY_ASSIGNED.
				if(((colFinds.toArray()[0] instanceof InternalUserBean && type == 28) || 
					(colFinds.toArray()[0] instanceof ExternalUserBean && type == 29) || 
					(colFinds.toArray()[0] instanceof VehicleBean && type == 30))
				){
					// On a match the found bean is cast to a descriptor and opened in the selected
					// application's viewer, and the results list is made visible.
					BaseDescriptor baseDesc = (BaseDescriptor)colFinds.toArray()[0];
					((PropertiesViewerApplication)ApplicationManager.getSelected()).openViewer(baseDesc);
					setResultsListVisible(true);
				}else{
					return RET_ALREADY_ASSIGNED;
				}
				
				return RET_FOUND_MATCH;
			}
		}
		
		return RET_NOT_FOUND;
	}
	
	public boolean addUserCodeFromSwipe(CardReaderEvent event){
		// Requires the selected application to be a PropertiesViewerApplication whose viewer has a
		// technologies editor holding a UserTechnology array; the editor's value is then changed
		// and written back through the viewer's bean.
		PropertiesViewer pv = ((PropertiesViewerApplication)ApplicationManager.getSelected()).getViewer();
		UserTechnologiesEditor ue = (UserTechnologiesEditor)pv.getEditor("technologies");
		
		UserTechnology technologies[] = (UserTechnology[])ue.getValue();
		ArrayList<UserTechnology> technologiesDoppie = new ArrayList<UserTechnology>();
		
        // Collects the technologies with the swiped card format; e.g. formats 3, 3 and 5 with a
        // swipe of format 3 give two, which selects the chooser branch.
        for (UserTechnology userTech: technologies) {
          if (userTech.getCardFormatId() == event.getCardFormat().getId()) {
            technologiesDoppie.add(userTech);
          }
        }
        
        // Trackers are stopped while the dialogs are open; the finally block restarts them on
        // every exit, including return false and exceptions.
        GuiManager.getCardReadersManager().tearDownTrackers();
        
        try{
        	/*
        	 * The employee has already user code
        	 */
        	if (technologiesDoppie.size() > 1) {	        		
        		// With no technology chosen the user may still add the swiped code as a new
        		// technology; a chosen one is replaced in a new array that becomes the editor
        		// value.
        		UserTechnology newTechnology = chooseUserCode(technologiesDoppie, (short) 225);
        		if (newTechnology == null) {
        			if (dialogQuestionCreateUserCodeFromSwipe(event.getCardCode())) {
        				new UserTechnology();
        				ue.addTechnology(addUserCode(event));
        			}
        		} else {
        			technologies= editUserCode(event,newTechnology,technologies);
        			ue.setValue(technologies);
        		}
        	} else if (technologiesDoppie.size() == 1) {
        		// 0 replaces the single matching technology, 1 adds the swiped code as a new one,
        		// and any other answer returns false without writing the bean.
        		switch (dialogYesNoCancel()) {
        		case 0: {
        			
        			UserTechnology technolgy = (UserTechnology)technologiesDoppie.iterator().next();
        			if (technolgy != null) {
        				technologies= editUserCode(event,technolgy,technologies);
        				ue.setValue(technologies);
        			}         				
        			break;
        		}
        		case 1: {
        			new UserTechnology();
        			ue.addTechnology(addUserCode(event));
        			break;
        		}
        		default:
        			return false;
        		}
        	 } else {        		
	        		// No technology with this format exists yet, so the only choice is whether to
	        		// add the swiped code.
	        		int i = AxsDialogs.dialogYesNo(ResourceManager.getString("Dialog.create.userCode.newTecnology", new Object[]{event.getCardCode()}));
	        		if (i == JOptionPane.YES_OPTION) {
	        			new UserTechnology();
	        			ue.addTechnology(addUserCode(event));
	        		}
        	 }
	    	  // The switch has only a default branch, so every bean type is handled as a
	    	  // SystemUserBean; a RemoteException on write is logged and true is still returned.
	    	  switch (pv.getBean().getType()) {
	    	  default: {
	    		  SystemUserBean bean = (SystemUserBean) pv.getBean();
	    		  bean.setTechnologies((UserTechnology[]) ue.getValue());
	    		  
	    		  try {
	    			  ServiceManager.instance().writeBean(bean);
	    		  } catch (RemoteException re) {
	    			  GuiLogger.printEx(re);
	    		  }
	    	  }}
	    	  return true;
        }
        finally {        	
        	GuiManager.getCardReadersManager().startupTrackers();
        }
		
	}
	
	/**
	 * Builds a manual-origin technology from the swipe's card format id and code with no external
	 * code; callers decide where it goes.
	 */
	private UserTechnology addUserCode(CardReaderEvent event){
		UserTechnology newTechnology = new UserTechnology();
		newTechnology.setCardFormatId(event.getCardFormat().getId());
	    newTechnology.setCode(event.getCardCode());
	    newTechnology.setExternalCode(null);
	    newTechnology.setOrigin(UserCodeOrigin.MANUAL);
	    return newTechnology;
	}
	private int dialogYesNoCancel(){
		String message =ResourceManager.getString("Dialog.create.userCode.use.existing.userCode");
		return AxsDialogs.dialog3Ways(GuiManager.getFrame(), message, "Dialog.create.userCode.use.existing.userCode.yes", "Dialog.create.userCode.use.existing.userCode.no", "Dialog.create.userCode.use.existing.userCode.cancel");
	}
	
	/**
	 * Three-way choice between creating a card and creating a user code, reusing the cancel key of
	 * dialogYesNoCancel.
	 */
	protected int dialogCardUserCodeCancel(){
		String message =ResourceManager.getString("Dialog.create.userCode.or.Card");
		return AxsDialogs.dialog3Ways(GuiManager.getFrame(), message, "Dialog.create.card", "Dialog.create.userCode", "Dialog.create.userCode.use.existing.userCode.cancel");
	}
	
	/**
	 * Shows a UserCodeChooser of the given type over the candidates; returns null when it was
	 * cancelled, nothing was selected, or no candidate passes the code comparison with the
	 * selection's string.
	 */
	public static UserTechnology chooseUserCode(Collection technologiesDoppie,short type) {
         
		 UserCodeChooser chooser = new UserCodeChooser(type, technologiesDoppie);	            
         Object scelta = chooser.getSelected();

         if (scelta != null && !chooser.isCanceled()){
				for (Iterator iterator = technologiesDoppie.iterator(); iterator.hasNext();) {
					UserTechnology technolgy = (UserTechnology) iterator.next();
            	 
				 if (technolgy.getCode() == scelta.toString())            		 
					 return technolgy;            		 
            	
            	 }            	
         } 
         	return null;     	
		
	}
	private boolean dialogQuestionCreateUserCodeFromSwipe(String code) {
		return AxsDialogs.dialogYesNo(ResourceManager.getString("Dialog.question.create.userCode.fromSwipe", new Object[]{code})) == JOptionPane.YES_OPTION;
	}
	
	/**
	 * Returns a new array of the same length in which each entry whose code and card format
	 * compare like newTechnology's is replaced by one built from the swipe, e.g. [A(format 3),
	 * B(format 5)] with A chosen gives [swiped(format 3), B]; the input array is left as it was.
	 */
	private UserTechnology [] editUserCode(CardReaderEvent event, UserTechnology newTechnology , UserTechnology [] technologies){
		UserTechnology [] technologie = new UserTechnology [ technologies.length];
		new UserTechnology();
		UserTechnology newTech = addUserCode(event);
		 int  i =0;
		 for (UserTechnology tecnologia : technologies) {
			   if (tecnologia.getCode() == newTechnology.getCode() && tecnologia.getCardFormatId() == newTechnology.getCardFormatId())
				   technologie [i] = newTech;
			   else
				   technologie[i] =tecnologia;

			   i++;
		   }
		 
		 return technologie;

	}
	
	/**
	 * Uses the fixed type 47 and the whole current result list, whatever the panel's own search
	 * type.
	 */
	private void openCardCodeToUserCodeWizard() {
		try {	
			Wizard wizard = new CardCodeToUserCodeWizard((short) 47);
			
			((CardCodeToUserCodeWizard) wizard).setElements(list.getElements());
			wizard.showModalDialog();
		} catch (ClassNotFoundException e) {
			GuiLogger.printEx(e);
		}
	}
	
	/**
	 * Builds the items used to create a new element, labelled
	 * with the resource named by the first string
	 * 
	 * @param s
	 *            Array string containing the resource keys
	 * @return Array list to be used by the search panel
	 */
	protected static ArrayList<IdItem> getNewItems(String[] s) {
		// Only s[0] is used, giving a single item with id 2; an empty array throws
		// ArrayIndexOutOfBoundsException.
		ArrayList<IdItem> ret = new ArrayList();
		IdItem it = new IdItem(2, ResourceManager.getString(s[0]));
		ret.add(it);
 
		return ret;
	}

	/**
	 * Package-level accessors: the getters return private menu items, the methods ending in 02
	 * assign and return them, and the rest call private open methods, so other classes in the
	 * package can build and drive the operations menu.
	 */
	static JMenuItem access$000(UrmSearchPanel panel) {
		return panel.operationGroupItem;
	}

	static void access$100(UrmSearchPanel panel) {
		panel.openOperationGroupWizard();
	}

	static JMenuItem access$200(UrmSearchPanel panel) {
		return panel.multisiteOperationGroupItem;
	}

	static void access$300(UrmSearchPanel panel) {
		panel.openMultisiteOperationGroupWizard();
	}

	static JMenuItem access$400(UrmSearchPanel panel) {
		return panel.manageTicklers;
	}

	static void access$500(UrmSearchPanel panel) {
		panel.openManagerTicklers();
	}

	static JMenuItem access$600(UrmSearchPanel panel) {
		return panel.cardEmissionItem;
	}

	static void access$700(UrmSearchPanel panel) {
		panel.cardEmission();
	}

	static JMenuItem access$800(UrmSearchPanel panel) {
		return panel.conferimentiItem;
	}

	static void access$900(UrmSearchPanel panel) {
		panel.openConferimentiWizard();
	}

	static JMenuItem access$1000(UrmSearchPanel panel) {
		return panel.moveCardItem;
	}

	static void access$1100(UrmSearchPanel panel) {
		panel.openMoveCardWizard();
	}

	static JMenuItem access$1200(UrmSearchPanel panel) {
		return panel.presencesOperationGroupItem;
	}

	static void access$1300(UrmSearchPanel panel) {
		panel.openPresencesGroupWizard();
	}

	static JMenuItem access$1400(UrmSearchPanel panel) {
		return panel.workedHoursGroupItem;
	}

	static void access$1500(UrmSearchPanel panel) {
		panel.openWorkedHoursPanel();
	}

	static JMenuItem access$1600(UrmSearchPanel panel) {
		return panel.importBiometricTemplatesItem;
	}

	static void access$1700(UrmSearchPanel panel) {
		panel.openImportBiometricTemplatesWizard();
	}

	static JMenuItem access$1800(UrmSearchPanel panel) {
		return panel.deleteGroupItem;
	}

	static void access$1900(UrmSearchPanel panel) {
		panel.openDeleteOperationGroupWizard();
	}

	static JMenuItem access$2000(UrmSearchPanel panel) {
		return panel.insertParticipation;
	}

	static void access$2100(UrmSearchPanel panel) {
		panel.insertParticipationGroupOperation();
	}

	static JMenuItem access$2200(UrmSearchPanel panel) {
		return panel.reinsertPresencesGroupItem;
	}

	static void access$2300(UrmSearchPanel panel) {
		panel.openReinsertPresencesPanel();
	}

	static JMenuItem access$2400(UrmSearchPanel panel) {
		return panel.exportPhotos;
	}

	static void access$2500(UrmSearchPanel panel) {
		panel.openExportPhotosWizard();
	}

	static JMenuItem access$2600(UrmSearchPanel panel) {
		return panel.printOperator;
	}

	static JMenuItem access$2800(UrmSearchPanel panel) {
		return panel.profilesOperationGroupItem;
	}

	static void access$2900(UrmSearchPanel panel) {
		panel.openProfilesGroupWizard();
	}

	static JMenuItem access$3000(UrmSearchPanel panel) {
		return panel.operationGroupOnOperatorItem;
	}

	static void access$3100(UrmSearchPanel panel) {
		panel.openManagerOperators();
	}

	static JMenuItem access$3200(UrmSearchPanel panel) {
		return panel.printProfileItem;
	}

	static JMenuItem access$3300(UrmSearchPanel panel) {
		return panel.cardCodeToUserCode;
	}

	static void access$3400(UrmSearchPanel panel) {
		panel.openCardCodeToUserCodeWizard();
	}

	static JMenuItem access$3500(UrmSearchPanel panel) {
		return panel.manageLdaGroupOperationGroupItem;
	}

	static JMenuItem access$3600(UrmSearchPanel panel) {
		return panel.manageConvertToIntUserGroupOperationGroupItem;
	}

	static JMenuItem access$3700(UrmSearchPanel panel) {
		return panel.manageConvertToExtUserGroupOperationGroupItem;
	}

	/**
	 * Returning the assigned item lets a caller store and use it in one expression.
	 */
	static JMenuItem access$002(UrmSearchPanel panel, JMenuItem operationGroupItem) {
		panel.operationGroupItem = operationGroupItem;
		return operationGroupItem;
	}

	static ActionListener access$3800(UrmSearchPanel panel) {
		return panel.menuItemsListener;
	}

	static JMenuItem access$202(UrmSearchPanel panel, JMenuItem multisiteOperationGroupItem) {
		panel.multisiteOperationGroupItem = multisiteOperationGroupItem;
		return multisiteOperationGroupItem;
	}

	static JMenuItem access$3502(UrmSearchPanel panel, JMenuItem manageLdaGroupOperationGroupItem) {
		panel.manageLdaGroupOperationGroupItem = manageLdaGroupOperationGroupItem;
		return manageLdaGroupOperationGroupItem;
	}

	static JMenuItem access$402(UrmSearchPanel panel, JMenuItem manageTicklers) {
		panel.manageTicklers = manageTicklers;
		return manageTicklers;
	}

	static JMenuItem access$3002(UrmSearchPanel panel, JMenuItem operationGroupOnOperatorItem) {
		panel.operationGroupOnOperatorItem = operationGroupOnOperatorItem;
		return operationGroupOnOperatorItem;
	}

	static JMenuItem access$3702(UrmSearchPanel panel, JMenuItem manageConvertToExtUserGroupOperationGroupItem) {
		panel.manageConvertToExtUserGroupOperationGroupItem = manageConvertToExtUserGroupOperationGroupItem;
		return manageConvertToExtUserGroupOperationGroupItem;
	}

	static JMenuItem access$3602(UrmSearchPanel panel, JMenuItem manageConvertToIntUserGroupOperationGroupItem) {
		panel.manageConvertToIntUserGroupOperationGroupItem = manageConvertToIntUserGroupOperationGroupItem;
		return manageConvertToIntUserGroupOperationGroupItem;
	}

	static JMenuItem access$802(UrmSearchPanel panel, JMenuItem conferimentiItem) {
		panel.conferimentiItem = conferimentiItem;
		return conferimentiItem;
	}

	static JMenuItem access$1002(UrmSearchPanel panel, JMenuItem moveCardItem) {
		panel.moveCardItem = moveCardItem;
		return moveCardItem;
	}

	static JMenuItem access$602(UrmSearchPanel panel, JMenuItem cardEmissionItem) {
		panel.cardEmissionItem = cardEmissionItem;
		return cardEmissionItem;
	}

	static JMenuItem access$2002(UrmSearchPanel panel, JMenuItem insertParticipation) {
		panel.insertParticipation = insertParticipation;
		return insertParticipation;
	}

	static JMenuItem access$1602(UrmSearchPanel panel, JMenuItem importBiometricTemplatesItem) {
		panel.importBiometricTemplatesItem = importBiometricTemplatesItem;
		return importBiometricTemplatesItem;
	}

	static JMenuItem access$2402(UrmSearchPanel panel, JMenuItem exportPhotos) {
		panel.exportPhotos = exportPhotos;
		return exportPhotos;
	}

	static JMenuItem access$1202(UrmSearchPanel panel, JMenuItem presencesOperationGroupItem) {
		panel.presencesOperationGroupItem = presencesOperationGroupItem;
		return presencesOperationGroupItem;
	}

	static JMenuItem access$1402(UrmSearchPanel panel, JMenuItem workedHoursGroupItem) {
		panel.workedHoursGroupItem = workedHoursGroupItem;
		return workedHoursGroupItem;
	}

	static JMenuItem access$2202(UrmSearchPanel panel, JMenuItem reinsertPresencesGroupItem) {
		panel.reinsertPresencesGroupItem = reinsertPresencesGroupItem;
		return reinsertPresencesGroupItem;
	}

	static JMenuItem access$2802(UrmSearchPanel panel, JMenuItem profilesOperationGroupItem) {
		panel.profilesOperationGroupItem = profilesOperationGroupItem;
		return profilesOperationGroupItem;
	}

	static JMenuItem access$3202(UrmSearchPanel panel, JMenuItem printProfileItem) {
		panel.printProfileItem = printProfileItem;
		return printProfileItem;
	}

	static JMenuItem access$2602(UrmSearchPanel panel, JMenuItem printOperator) {
		panel.printOperator = printOperator;
		return printOperator;
	}

	/**
	 * Exposes the delete-availability check for a given bean type.
	 */
	static boolean access$3900(UrmSearchPanel panel, short s) {
		return panel.isDeleteGroupAvailable(s);
	}

	static JMenuItem access$1802(UrmSearchPanel panel, JMenuItem deleteGroupItem) {
		panel.deleteGroupItem = deleteGroupItem;
		return deleteGroupItem;
	}

	static JMenuItem access$3302(UrmSearchPanel panel, JMenuItem cardCodeToUserCode) {
		panel.cardCodeToUserCode = cardCodeToUserCode;
		return cardCodeToUserCode;
	}

	/**
	 * May return null, as described for REDO_EXPORT_IMAGE_COMMAND.
	 */
	static Method access$4100() {
		return REDO_EXPORT_IMAGE_COMMAND;
	}
	
	/**
	 * Worker opening the presences reinsert manager for the listed users
	 */
	class ReisenrtPresencesWorker extends AxsWorker {

		public ReisenrtPresencesWorker() {
		}

		/**
		 * An empty list shows a message and returns without opening the manager; otherwise the ids
		 * of every listed descriptor, cast to VisitableUserDescriptor, are collected.
		 */
		@Override
		protected Object doWork() throws Throwable {
			
			Collection<BaseDescriptor> collection = list.getElements();
			userType = new short[1];
			int i = 0;
			if(collection.size()==0) {
				AxsDialogs.infoDialog("Ricercare prima");
				return new Object();
			}
			new PresencesReinsertManager();
			Iterator<BaseDescriptor> it = collection.iterator();
			VisitableUserDescriptor desc = null;
			
			int[] ids = new int[collection.size()];
			while (it.hasNext()) {
				desc = (VisitableUserDescriptor) it.next();
				ids[i] = desc.getId();
				i++;
			}
	
			// Only the last descriptor's type is kept, in a one-element array written to the panel
			// field; e.g. ids [4, 9] both of type 28 give ids [4, 9] and userType [28].
			userType[0] = desc.getType();
			
			PresencesReinsertManager.open(ids,userType);
			return new Object();
		}

		@Override
		protected void allRight() {
		}
	}
		
	/**
	 * Worker opening the worked hours manager for the listed users
	 */
	class ClientWorker extends AxsWorker {

		public ClientWorker() {
		}

		/**
		 * Takes the type of the first listed descriptor only, in a one-element array written to
		 * the panel field, and hands the whole collection to WorkedHoursManager.
		 */
		@Override
		protected Object doWork() throws Throwable {
			
			Collection<BaseDescriptor> collection = list.getElements();
			VisitableUserDescriptor vud = null;
			userType = new short[1];
			new WorkedHoursManager();
			Iterator<BaseDescriptor> it = collection.iterator();
			// next is called without hasNext; openWorkedHoursPanel starts this worker only when
			// the list is not empty.
			vud = (VisitableUserDescriptor) it.next();
			
			userType[0] = vud.getType();
			
			WorkedHoursManager.open(collection,userType);
			return new Object();
		}

		@Override
		protected void allRight() {
		}
	}

	/**
	 * Asks the server to export again the images of the users found by the search
	 */
	public static class RedoImageListener implements ActionListener {

		private final UrmSearchPanel panel;

		public RedoImageListener(UrmSearchPanel panel) {
			this.panel = panel;
		}

		/**
		 * Returns silently when the reflective method is unavailable or the panel builds no
		 * filter; otherwise the command runs against the service's WSM bean with the filter's
		 * criteria as its single argument.
		 */
		@Override
		public void actionPerformed(ActionEvent e) {
			Method method = UrmSearchPanel.access$4100();
			if (method == null)
				return;
			SearchFilter filter = panel.createSearchFilter();
			if (filter == null)
				return;
			CommandManager.executeCommand(method, ServiceManager.instance().getWsmBean(),
					new Serializable[] { (Serializable) filter.getFilter() });
		}
	}
}
