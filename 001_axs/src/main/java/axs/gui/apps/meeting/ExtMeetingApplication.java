/*
 * Provides the meeting workspace: a search panel on the left and a bean viewer in the right pane.
 * ExtMeetingDataSearchComponent supplies the results and also receives card reader events, which
 * this class forwards while the application is started. Open, add and clone requests first try to
 * close the current viewer, then put a viewer obtained from BeanManager in the right pane.
 * Deleting a user or meeting also removes the type-139 records matched by a ParticipationFilter,
 * and for users optionally their cards, before the entry is dropped from the search results.
 */
package axs.gui.apps.meeting;

import axs.client.event.ObjectChangeEvent;
import axs.gui.apps.CardPaneApplication;
import axs.gui.apps.PropertiesViewerApplication;
import axs.gui.apps.SplitPaneApplication;
import axs.gui.apps.urm.ExtMeetingDataSearchComponent;
import axs.gui.apps.urm.UrmApplication;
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
import axs.gui.managers.dependence.DependenceManager;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiUtils;
import axs.wsm.beans.BeanUtils;
import axs.wsm.beans.CardBean;
import axs.wsm.beans.ExtMeetingBean;
import axs.wsm.beans.SystemUserBean;
import axs.wsm.data.CardReaderEvent;
import axs.wsm.data.query.ParticipationFilter;
import axs.wsm.descriptor.BaseDescriptor;

import java.rmi.RemoteException;
import java.util.Calendar;
import java.util.Collection;

import javax.swing.Icon;
import javax.swing.JOptionPane;

public class ExtMeetingApplication extends PropertiesViewerApplication  implements CardPaneApplication, ViewerInWindowApplication, CardReaderListener  {
    
    /**
     * Created with this application as owner during field initialisation, before the constructor
     * body runs. destroy sets it to null, so no method that uses it may run after destroy.
     */
    private ExtMeetingDataSearchComponent userSearch= new ExtMeetingDataSearchComponent(this);
    
    
    /** Creates a new instance of ExtMeetingApplication */
    public ExtMeetingApplication() {
        GuiLogger.debug(ExtMeetingApplication.class, "constructor");
        userSearch.setCardPanelApplication(this);
    }        
    
    
    ///implementacion de property viewer application
    @Override
    public String getName() { return "MeetingApplication"; }
    @Override
    public String getDisplayName()  { return ResourceManager.getString(getName()); }        
    public String getDescription() { return ResourceManager.getString("MeetingApplication.description");  }  
    public Icon getIcon() { return null; }
    
    
    @Override
    public void setSessionInfo(SessionInfo sessionInfo) {
    }
    
    @Override
    public void hasServices(ServiceInterface service) {
    }
    
    @Override
    public void init() {
        GuiLogger.info(UrmApplication.class, "init");
        userSearch.init();
        // The left side is filled only after the search component is initialised, and the right
        // pane starts reset.
        super.setLeftComponent(userSearch.getPanel());
        resetRightPane();
    }
    
    @Override
    public void destroy() {
        GuiLogger.info(UrmApplication.class, "destroy");
        userSearch.destroy();
        userSearch= null;
        super.destroy();
    }
    
    @Override
    public void startApplication() {
        super.startApplication();
        // Card reads are received only between startApplication and stopApplication, which removes
        // this listener again.
        GuiManager.getCardReadersManager().addCardReaderListener(this);
        userSearch.startApplication();
    }
    
    @Override
    public boolean stopApplication() {
        GuiLogger.info(SplitPaneApplication.class, "stop application " + getName());
        GuiManager.getCardReadersManager().removeCardReaderListener(this);
        // Unlike startApplication, this does not call the superclass. It saves the divider
        // location and disables the three expand buttons itself, and it always reports success.
        setDividerLocation(splitPane.getDividerLocation());
        AxsToolBar.setEnabled("button.expandRight", false);
        AxsToolBar.setEnabled("button.expandCenter", false);
        AxsToolBar.setEnabled("button.expandLeft", false);
        return true;
    }
    
    //manejo de documentos    
    @Override
    public void openViewer(Object object) {
        GuiLogger.info(UrmApplication.class, "opening " + object);
        // Anything that is not a BaseDescriptor is ignored without a message.
        if (!(object instanceof BaseDescriptor))
            return;
        
        // 3 means the user cancelled closing the current viewer
        if (closeViewer() == 3) {
            return;
        }
        BaseDescriptor descriptor = (BaseDescriptor)object;
        try {         
            // The false flag is what separates this from openViewerInWindow, which passes true and
            // makes the component visible itself. On failure the error is reported and the right
            // pane is reset.
            setViewer(BeanManager.getViewer(descriptor, false));
        } 
        catch(Exception ex) {
            BeanManager.errorOpeningViewer(ex);
            resetRightPane();
        }
    }
    
    @Override
    public void openViewerInWindow(Object object) {
        GuiLogger.info(UrmApplication.class, "opening in window" + object);
        BaseDescriptor descriptor = (BaseDescriptor)object;
        try {         
            BeanManager.getViewer(descriptor, true).getComponent().setVisible(true);
        } 
        catch(Exception ex) {
            BeanManager.errorOpeningViewer(ex);
        }
    }
    
    @Override
    public boolean deleteObject(Object object) {
        BaseDescriptor descriptor = (BaseDescriptor)object;
        GuiLogger.info(UrmApplication.class, "deleting: " + descriptor);
        // Nothing is removed unless the user answers YES; any other answer falls through to return
        // false.
        int resp= AxsDialogs.deleteObject(descriptor);
        if (resp == JOptionPane.YES_OPTION) {
            // Viewers of this object, framed or in the right pane, are force-closed before
            // anything is deleted.
            ViewerManager.forceCloseFramedViewers(descriptor.getId());
            if (isViewerOpened(descriptor.getId()))
                forceCloseViewer();
            if (BeanUtils.isUserType(descriptor.getType())) {
                try {
                    SystemUserBean bean= (SystemUserBean)ServiceManager.instance().readBean(descriptor.getId(), descriptor.getType());
                    int[] cards= bean.getUserCards();
                    boolean hasCards= false;
                    // A user counts as having cards only if at least one slot is non-zero. Zero
                    // slots are also skipped in the loops below, so {0, 0} behaves like no cards.
                    if (cards != null && cards.length > 0) {
                        for (int i=0; i<cards.length; i++) {
                            if (cards[i] != 0) {
                                hasCards= true;
                                break;
                            }
                        }
                    }
                    // In XAM mode the cards go with the user without asking; otherwise the user
                    // decides. Declining, or having no cards, takes the else branch, which deletes
                    // the user and participations but leaves the cards in place.
                    if (hasCards && (GuiUtils.isXAM() || AxsDialogs.dialogYesNo(ResourceManager.getString("Dialog.question.deleteAssignedCards")) == JOptionPane.YES_OPTION)) {
                        // All cards are checked before anything is deleted. The first card of type
                        // 4 stops the deletion; the user is then only disabled and saved, and
                        // false is returned.
                        for (int i=0; i<cards.length; i++) {
                            if (cards[i] != 0) {
                                CardBean cbean= (CardBean)ServiceManager.instance().readBean(cards[i], (short) 47);
                                if (cbean.getCardType() == 4) {
                                    bean.setEnabled(false);
                                    ServiceManager.instance().writeBean(bean);
                                    AxsDialogs.infoDialog(ResourceManager.getString("Dialog.info.deleteAssignedCards"));
                                    return false;
                                }
                            }
                        }
                        // Cards and participations are removed only if the user bean itself was
                        // deleted. The method returns true after this branch either way.
                        if (BeanManager.deleteObject(bean.getType(), bean.getId())) {
                            for (int i=0; i<cards.length; i++) {
                                if (cards[i] != 0) {
                                    BeanManager.deleteObject((short) 47, cards[i]);
                                }
                            }
                            deleteParticipation(bean.getType(),bean.getId());
                            userSearch.removeResult(descriptor);
                        }
                        return true;
                    }
                    else {
                        if(BeanManager.deleteObject(descriptor.getType(), descriptor.getId())) {
                            deleteParticipation(descriptor.getType(),descriptor.getId());
                            userSearch.removeResult(descriptor);
                            return true;
                        }
                        return false;
                    }
                 } catch (RemoteException ex) {
                     GuiLogger.printEx(ex);
                     return false;
                 }                
            }else if(deleteMeeting(descriptor)) {
                userSearch.removeResult(descriptor);
                return true;
            }
        }                                
        return false;
    }


    /**
     * Returns the new bean or the given descriptor once its viewer is shown. It returns null if
     * closing the current viewer was cancelled, if the type is neither 134 nor 133, or if the
     * viewer could not be opened.
     */
    public Object addObject(short type, Object object) {
        if (closeViewer()== 3 ) {
            return null;
        }
        if (type == 134) {
            ExtMeetingBean bean= new ExtMeetingBean();
            // A new meeting defaults to today from 08:00:00.000 to 23:00:00.000 local time. For
            // example, at 14:37:12.345 minute, second and millisecond are zeroed and the hour is
            // set to 8 for the start, then only the hour changes to 23 for the end.
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            calendar.set(Calendar.HOUR_OF_DAY, 8);
            bean.setTsStartDate(calendar.getTimeInMillis());
            calendar.set(Calendar.HOUR_OF_DAY, 23);
            bean.setTsEndDate(calendar.getTimeInMillis());
            try {
                setViewer(BeanManager.getViewer(bean,false));
                return bean;
            } 
            catch(Exception ex) {
                BeanManager.errorOpeningViewer(ex);
                resetRightPane();
            }
        } else if (type == 133) {
            // For type 133 the caller must pass a BaseDescriptor; it is opened, not created.
            BaseDescriptor desc= (BaseDescriptor)object;
            try {
                setViewer(BeanManager.getViewer(desc, false));
                return desc;
            } 
            catch(Exception ex) {
                BeanManager.errorOpeningViewer(ex);
                resetRightPane();
            }            
        }
        return null;
    }

    
    @Override
    public void cloneObject(Object object) {
        if (closeViewer() != 3 ) {
            BaseDescriptor descriptor= (BaseDescriptor)object;
            try {
                setViewer(BeanManager.getClonedViewer(descriptor));
            } 
            catch(Exception ex) {
                BeanManager.errorOpeningViewer(ex);
                resetRightPane();
            }
        }
    }

    
    @Override
    public void objectChanged(ObjectChangeEvent event) {        
    }
    
    @Override
    public void refresh() {
     
    }
    
    public boolean cardClosed(CardPanePanel card) {
        GuiLogger.info(UrmApplication.class, "card closed " + card.getName());
        return resetRightPane();
    }

    public boolean cardOpened(CardPanePanel card) {
        GuiLogger.info(UrmApplication.class, "card opened " + card.getName());
        return resetRightPane();
    }

    public void find() {        
    }

    /**
     * All handling of card reads is left to the search component.
     */
    public void onCardReadEvent(CardReaderEvent event) {
       this.userSearch.onCardReadEvent(event);
    }
    /**
     * User types match on human user id and type, type 134 matches on meeting id, and any other
     * type returns without a query. Errors are logged and swallowed, so a failure here never stops
     * or reverts the surrounding delete.
     */
    private void deleteParticipation(short type,int typeId){
        boolean isUserTypeq= BeanUtils.isUserType(type);
        if (!isUserTypeq && type != 134) {
            return ;
        }
        ParticipationFilter filter= new ParticipationFilter();
        if (isUserTypeq) {
            filter.setHumanUserId(typeId);
            filter.setHumanUserType(type);
        } else if (type == 134) {
            filter.setMeetingId(typeId);
        }
        
        try {
            Collection partcication=ServiceManager.instance().readDescriptor((short) 139,filter);
                for(Object p:partcication){
                    BaseDescriptor participationDescriptor=(BaseDescriptor)p;
                    BeanManager.deleteObject((short) 139, participationDescriptor.getId());                    
                }
            
        } catch (Exception e) {
            GuiLogger.printEx(e);
        }
    }
    /**
     * Participations are removed first, even if DependenceManager then does not delete the
     * meeting, in which case false is returned.
     */
    private boolean deleteMeeting(BaseDescriptor descriptor){
            deleteParticipation(descriptor.getType(),descriptor.getId());
            return(DependenceManager.deleteObject(descriptor.getType(),descriptor.getId()));
    }
}
