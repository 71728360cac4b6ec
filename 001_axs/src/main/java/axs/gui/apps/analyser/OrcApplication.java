/*
 * Hosts user search on the left and a bean viewer on the right, opening, adding, cloning and
 * deleting objects described by BaseDescriptor keys. Card reader events are forwarded to the user
 * search component for as long as the application is started, since startApplication registers it
 * as a listener and stopApplication removes it. Deletion asks for confirmation and closes any
 * viewer showing the object. For user types it also cleans up related data: visits and
 * reservations for type 33, and assigned cards for other user types. Viewer operations first try
 * to close the current viewer and stop when that returns 3.
 */
package axs.gui.apps.analyser;

import axs.client.event.ObjectChangeEvent;
import axs.gui.apps.CardPaneApplication;
import axs.gui.apps.PropertiesViewerApplication;
import axs.gui.apps.SplitPaneApplication;
import axs.gui.apps.urm.OperatorDataSearchComponent;
import axs.gui.components.AxsToolBar;
import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.components.panels.CardPanePanel;
import axs.gui.components.varied.CardReaderListener;
import axs.gui.interfaces.ServiceInterface;
import axs.gui.interfaces.SessionInfo;
import axs.gui.interfaces.ViewerInWindowApplication;
import axs.gui.managers.BeanManager;
import axs.gui.managers.GuiManager;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.managers.ViewerManager;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiUtils;
import axs.wsm.beans.BeanUtils;
import axs.wsm.beans.CardBean;
import axs.wsm.beans.SystemUserBean;
import axs.wsm.data.CardReaderEvent;
import axs.wsm.data.query.ReservationFilter;
import axs.wsm.data.query.VisitFilter;
import axs.wsm.descriptor.BaseDescriptor;
import axs.wsm.descriptor.ReservationDescriptor;
import axs.wsm.descriptor.VisitDescriptor;

import java.rmi.RemoteException;
import java.util.Collection;

import javax.swing.Icon;

public class OrcApplication
       extends PropertiesViewerApplication
       implements CardPaneApplication, ViewerInWindowApplication, CardReaderListener  {

	/**
	 * Created in the constructor with this application as its owner and card pane application. It
	 * is nulled in destroy, so no method that uses it may run after destroy.
	 */
	private OperatorDataSearchComponent 	userSearch;             // left panel

	public OrcApplication() {
		GuiLogger.debug(OrcApplication.class, "constructor");
		userSearch = new OperatorDataSearchComponent(this);
		userSearch.setCardPanelApplication(this);
	}


	// ---------------------------
	// inherited methods
	// ---------------------------

   public String getName() {
      return "ORCApplication";
   }

   public String getDisplayName() {
      return ResourceManager.getString(getName());
   }

	public String getDescription() {
		return ResourceManager.getString("ORCApplication.description");
	}

   public Icon getIcon() {
      return null;
   }

   public void setSessionInfo( final SessionInfo s) {
   }

	public void hasServices(final ServiceInterface si) {
	}

	public void init() {
		GuiLogger.info(OrcApplication.class, "init");
		// left panel
		userSearch.init();
		setLeftComponent(userSearch.getPanel());
		resetRightPane();
	}

	public void destroy(){
		GuiLogger.info(OrcApplication.class, "destroy");
		// user search
		userSearch.destroy();
		userSearch = null;
		super.destroy();
	}

	public void startApplication(){
		super.startApplication();
		// Registration is paired with the removal in stopApplication. Without that removal this
		// application would keep receiving card reads after stopping.
		GuiManager.getCardReadersManager().addCardReaderListener(this);
		// search panel
		userSearch.startApplication();
	}

	/**
	 * Unregisters the card reader listener, stores the current divider position and disables the
	 * three expand buttons. It always returns true, so stopping is never refused.
	 */
	public boolean stopApplication(){
		GuiLogger.info(SplitPaneApplication.class, "stop application " + getName());
		GuiManager.getCardReadersManager().removeCardReaderListener(this);
		// save divider position
		setDividerLocation(splitPane.getDividerLocation());
		AxsToolBar.setEnabled("button.expandRight", false);
		AxsToolBar.setEnabled("button.expandCenter", false);
		AxsToolBar.setEnabled("button.expandLeft", false);
		return true;
	}

	// ----------------------------------------
	// Object operations, init on base object
	// ----------------------------------------

	public void openViewer(Object key) {
		// Keys that are not BaseDescriptor are ignored. When creating the viewer fails, the error
		// is reported and the right pane is reset instead of leaving a half-built viewer.
		GuiLogger.info(OrcApplication.class, "opening " + key);
		if (!(key instanceof BaseDescriptor)) {
			return;
		}

		// A result of 3 from closeViewer stops the open, leaving the current viewer in place.
		if(closeViewer() == 3){
			return;
		}
		BaseDescriptor bd = (BaseDescriptor)key;
		try {
			setViewer(BeanManager.getViewer(bd, false));
		} catch (Exception e) {
			BeanManager.errorOpeningViewer(e);
			resetRightPane();
		}		
	}

	/**
	 * The viewer is created in its own window and shown, so the embedded right-pane viewer is not
	 * closed or replaced.
	 */
	public void openViewerInWindow(Object key) {
		GuiLogger.info(OrcApplication.class, "opening in window" + key);
		BaseDescriptor bd = (BaseDescriptor)key;
		try {
			BeanManager.getViewer(bd, true).getComponent().setVisible(true);
		} catch (Exception e) {
			BeanManager.errorOpeningViewer(e);
		}		
	}
	
	@Override
	public boolean deleteObject(Object key) {
		// Returns true only when the object was deleted and removed from the search results. A
		// declined confirmation, a refused deletion or a RemoteException all return false.
		BaseDescriptor descriptor = (BaseDescriptor)key;
		GuiLogger.info(OrcApplication.class, "deleting: " + descriptor);
		int choice = 0;
		// For type 33 the confirmation text gets an extra warning line and uses a plain yes/no
		// dialog. Other types use the standard delete dialog.
		if (descriptor.getType() == 33) {
			String msg = ResourceManager.getString("Dialog.question.confirmDeletion", new Object[]{GuiUtils.typeToString(descriptor.getType()), GuiUtils.getName(descriptor)}) + "\n" +
					ResourceManager.getString("deleteGroup.wizard.operation.mode.visitorWarning.msg1");
			choice = AxsDialogs.dialogYesNo(msg);
		} else { 
			choice = AxsDialogs.deleteObject(descriptor);
		}
		// Only choice 0 goes ahead. Framed viewers for the id and the embedded viewer, if it shows
		// that id, are closed before anything is deleted.
		if(choice == 0){
			// user delete => close viewer
			ViewerManager.forceCloseFramedViewers(descriptor.getId());
			if(isViewerOpened(descriptor.getId())){
				forceCloseViewer();
			}
			// system user delete
			if(BeanUtils.isUserType(descriptor.getType())){
				try {
					// Deletion is refused while any visit with status 1 exists for this user
					// across all sites. Otherwise visits with status 0 are deleted first, then the
					// user's reservations, and the user last.
					if (descriptor.getType() == 33) {
						SystemUserBean user = (SystemUserBean) ServiceManager.instance().readBean(descriptor.getId(), descriptor.getType());
						VisitFilter visitFilter = new VisitFilter();
						visitFilter.setVisitorId(user.getId());
						visitFilter.setVisitStatus((byte) 1);	
						visitFilter.setAllSites(true);
						Collection<VisitDescriptor> visitDescriptors = ServiceManager.instance().readDescriptor((short) 51, visitFilter);
						if (!visitDescriptors.isEmpty()) {
							// notify users that cannot delete visitor with opened visit
							AxsDialogs.warnDialog(ResourceManager.getString("Dialog.error.openVisit"));
							return false;
						}
						visitFilter.setVisitStatus((byte) 0);	
						visitDescriptors = ServiceManager.instance().readDescriptor((short) 51, visitFilter);
						// delete closed visits
						for (VisitDescriptor visitDescriptor : visitDescriptors) {
							ServiceManager.instance().deleteBean(visitDescriptor.getId(), visitDescriptor.getType());
						}
						// delete the visitor's reservations
						ReservationFilter filter = new ReservationFilter();
						filter.setVisitorId(new int[]{user.getId()});
						filter.setAllSites(true);
						final Collection<ReservationDescriptor> resDescriptors = ServiceManager.instance().readDescriptor((short) 189, filter);
						for (ReservationDescriptor reservationDescriptor : resDescriptors) {
							ServiceManager.instance().deleteBean(reservationDescriptor.getId(), reservationDescriptor.getType());
						}
						// now visitor can be deleted
						ServiceManager.instance().deleteBean(user.getId(), user.getType());
						userSearch.removeResult(descriptor);
						return true;
					}

					SystemUserBean user = (SystemUserBean) ServiceManager.instance().readBean(descriptor.getId(), descriptor.getType());
					int[] userCards = user.getUserCards();
					boolean hasCards = false;
					// A card is counted only when its id is non-zero: {0, 12} sets hasCards at
					// index 1, while {0, 0}, an empty array or null leave it false and fall
					// through to the plain delete.
					if(userCards != null && userCards.length > 0){
						for (int i = 0; i < userCards.length; i++) {
							if(userCards[i] != 0){
								hasCards = true;
								break;
							}
						}
					}
					if(hasCards){
						// On XAM no question is asked and card handling goes ahead. Otherwise the
						// user must confirm, and declining returns false without deleting
						// anything.
						if(GuiUtils.isXAM() || AxsDialogs.dialogYesNo(ResourceManager.getString("Dialog.question.deleteAssignedCards")) == 0){
							// check the type of the assigned cards
							boolean hasMagCardAssigned = false;
							// Each non-zero card is read as bean type 47. The first card whose
							// card type is 4 ends the scan.
							for (int i = 0; i < userCards.length; i++) {
								if( userCards[i] != 0 ){
									CardBean cardBean = (CardBean) ServiceManager.instance().readBean(userCards[i], (short) 47);
									if(cardBean.getCardType() == 4){
										hasMagCardAssigned = true;
										break;
									}
								}
							}
							// The user is deleted first, and only if that succeeds are the
							// non-zero cards deleted and the result removed. True is returned in
							// both cases.
							if (!hasMagCardAssigned ) {
								// delete system user, if success remove cards
								if(BeanManager.deleteObject(user.getType(), user.getId())){
									for (int i = 0; i < userCards.length; i++) {
										if( userCards[i] != 0){
											BeanManager.deleteObject((short) 47, userCards[i]);
										}
									}
									userSearch.removeResult(descriptor);
								}
								return true;
							}else{
								// only disable the user
								user.setEnabled(false);
								ServiceManager.instance().writeBean(user);
								AxsDialogs.infoDialog(ResourceManager.getString("Dialog.info.deleteAssignedCards"));
							}
							return false;
						}
					}
					if(BeanManager.deleteObject(descriptor.getType(), descriptor.getId())){
						userSearch.removeResult(descriptor);
						return true;
					}
				}catch(RemoteException re){
					// The exception is only logged, and control falls through to the final false.
					GuiLogger.printEx(re);
				}
			// not system user delete
			}else{
				if(BeanManager.deleteObject(descriptor.getType(), descriptor.getId())){
					userSearch.removeResult(descriptor);
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Opens a viewer for the given descriptor and returns that descriptor. It returns null when
	 * closing the current viewer yields 3 or when the viewer cannot be created; beanType is not
	 * used.
	 */
	public Object addObject(short beanType, Object key) {
		if(closeViewer() == 3){
			return null;
		}
		// Base object
		BaseDescriptor bd = (BaseDescriptor)key;
		try {
			setViewer(BeanManager.getViewer(bd, false));
			return bd;
		} catch (Exception e) {
			BeanManager.errorOpeningViewer(e);
			resetRightPane();
			return null;
		}
	}

	/**
	 * Like openViewer, but the right pane shows a viewer built by BeanManager.getClonedViewer for
	 * the descriptor.
	 */
	public void cloneObject(Object key) {
		if(closeViewer() == 3){
			return;
		}
		BaseDescriptor bd = (BaseDescriptor)key;
		try {
			setViewer(BeanManager.getClonedViewer(bd));
		} catch (Exception e) {
			BeanManager.errorOpeningViewer(e);
			resetRightPane();
		}		
	}

	public void refresh(){
	}

	public void find() {
	}
	
   public void objectChanged(ObjectChangeEvent event) {
   }
	
	public boolean cardClosed(CardPanePanel card){
		GuiLogger.info(OrcApplication.class, "card opened " + card.getName());
		return resetRightPane();
	}

	public boolean cardOpened(CardPanePanel card){
		GuiLogger.info(OrcApplication.class, "card closed " + card.getName());
		return resetRightPane();
	}
	
	@Override
	public void onCardReadEvent(CardReaderEvent e) {
		// Card reads are handled entirely by the user search component.
		userSearch.onCardReadEvent(e);
	}

}
