package axs.gui.apps.mechatronics;

import axs.client.event.ObjectChangeEvent;
import axs.gui.apps.CardPaneApplication;
import axs.gui.apps.PropertiesViewerApplication;
import axs.gui.apps.urm.ExtMechatronicsDataSearchComponent;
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
import axs.gui.managers.ViewerManager;
import axs.gui.util.GuiLogger;
import axs.wsm.data.CardReaderEvent;
import axs.wsm.descriptor.BaseDescriptor;

import javax.swing.Icon;

import org.apache.log4j.Logger;

public class ExtMechatronicsApplication
  		 extends PropertiesViewerApplication
  		 implements CardPaneApplication, ViewerInWindowApplication,
  		CardReaderListener {

  private Logger logger = GuiLogger.getLogger(getClass());

  /** The search panel. */
  private ExtMechatronicsDataSearchComponent userSearch = new ExtMechatronicsDataSearchComponent(this);

  /**
   * The default constructor for the application.
   */
  public ExtMechatronicsApplication() {
    logger.debug("constructor");
    userSearch.setCardPanelApplication(this);
  }

  @Override
  public String getName() {
    return "MechatronicsApplication";
  }

  @Override
  public String getDisplayName() {
    return ResourceManager.getString(getName());
  }

  public String getDescription() {
    return ResourceManager.getString("MechatronicsApplication.description");
  }

  public Icon getIcon() {
    return null;
  }

  @Override
  public void setSessionInfo(SessionInfo sessionInfo) {
  }

  @Override
  public void hasServices(ServiceInterface services) {
  }

  @Override
  public void init() {
    logger.info("init");
    userSearch.init();
    setLeftComponent(userSearch.getPanel());
    resetRightPane();
  }

  @Override
  public void destroy() {
    logger.info("destroy");
    userSearch.destroy();
    userSearch = null;
    super.destroy();
  }

  @Override
  public void startApplication() {
    super.startApplication();
    GuiManager.getCardReadersManager().addCardReaderListener(this);
    userSearch.startApplication();  
  }

  @Override
  public boolean stopApplication() {
    logger.info("stop application " + getName());
    GuiManager.getCardReadersManager().removeCardReaderListener(this);
    setDividerLocation(splitPane.getDividerLocation());

    // Disable some buttons
    AxsToolBar.setEnabled("button.expandRight", false);
    AxsToolBar.setEnabled("button.expandCenter", false);
    AxsToolBar.setEnabled("button.expandLeft", false);
    return true;
  }

  @Override
  public void openViewer(Object o) {
    logger.info("opening " + o);
    // must be some viewable object
    if (!(o instanceof BaseDescriptor)) return;
    // need to be able to close the viewer
    if (closeViewer() == 3) return;
    // ok, open up a viewer
    BaseDescriptor descriptor = (BaseDescriptor) o;
    try {
      // get the viewer and set it as the users viewer
      setViewer(BeanManager.getViewer(descriptor, false));
    } catch (Exception e) {
      BeanManager.errorOpeningViewer(e);
      resetRightPane();
    }
  }

  @Override
  public void openViewerInWindow(Object o) {
    logger.info("opening in window" + o);
    BaseDescriptor descriptor = (BaseDescriptor) o;
    try {
      BeanManager.getViewer(descriptor, true).
      getComponent().setVisible(true);
    } catch (Exception e) {
      BeanManager.errorOpeningViewer(e);
    }
  }

  @Override
  public boolean deleteObject(Object o) {
    BaseDescriptor descriptor = (BaseDescriptor)o;
    logger.info("deleting: " + descriptor);
    if (AxsDialogs.deleteObject(descriptor) == 0) {      
      ViewerManager.forceCloseFramedViewers(descriptor.getId());
      if (isViewerOpened(descriptor.getId())) {
        forceCloseViewer();
      }
      if (BeanManager.deleteObject(descriptor.getType(), descriptor.getId())) {
        userSearch.removeResult(descriptor);
        return true;
      }
    }
    return false;
  }

  public Object addObject(short type, Object obj) {
    // need to be able to close the viewer
    if (closeViewer() == 3) return null;
    // ok, open up a viewer
    // now check the type
    if (type == 166) {
      BaseDescriptor descriptor = (BaseDescriptor) obj;
      try {
        // get the viewer and set it as the users viewer
        setViewer(BeanManager.getViewer(descriptor, false));
        return descriptor;
      } catch (Exception e) {
        BeanManager.errorOpeningViewer(e);
        resetRightPane();
      }
    }
    return null;
  }

  @Override
  public void cloneObject(Object o) {
    // need to be able to close the viewer
    if (closeViewer() == 3) return;
    // ok, open up a viewer
    BaseDescriptor descriptor = (BaseDescriptor) o;
    try {
      // get the cloned viewer and set it as the users viewer
      setViewer(BeanManager.getClonedViewer(descriptor));
    } catch (Exception e) {
      BeanManager.errorOpeningViewer(e);
      resetRightPane();
    }
  }

  @Override
  public void refresh() {
  }

  public void find() {
  }

  @Override
  public void objectChanged(ObjectChangeEvent event) {
  }

  /////////////// LISTENERS ////////////////////
  /**
   * For now, just call resetRightPane
   */
  public boolean cardClosed(CardPanePanel panel) {
    logger.info("card closed " + panel.getName());
    return resetRightPane();
  }

  /**
   * For now, just call resetRightPane
   */
  public boolean cardOpened(CardPanePanel panel) {
    logger.info("card opened " + panel.getName());
    return resetRightPane();
  }

  /**
   * Passes card read events on to the search component.
   */
  public void onCardReadEvent(CardReaderEvent event) {
    userSearch.onCardReadEvent(event);
  }
}
