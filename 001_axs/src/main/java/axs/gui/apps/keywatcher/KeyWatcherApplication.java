/*
 * Sets up a split pane with a user search component on the left and at most one keywatcher viewer
 * on the right. openViewer reads the bean for a descriptor through ServiceManager and, depending
 * on the descriptor's type, builds either a user viewer or a key viewer. Before any viewer is
 * replaced, closeViewer asks the current one to close; a reply of 3 keeps it and cancels the
 * change. init, card open and card close all reset the right pane through that same close path,
 * and the viewer field is the state shared by openViewer, closeViewer and destroy.
 */
package axs.gui.apps.keywatcher;

import axs.gui.apps.CardPaneApplication;
import axs.gui.apps.SplitPaneApplication;
import axs.gui.apps.urm.UserDataSearchComponent;
import axs.gui.components.AxsToolBar;
import axs.gui.components.panels.CardPanePanel;
import axs.gui.components.viewers.KeywatcherKeyViewer;
import axs.gui.components.viewers.KeywatcherUserViewer;
import axs.gui.components.viewers.KeywatcherViewer;
import axs.gui.interfaces.ServiceInterface;
import axs.gui.interfaces.SessionInfo;
import axs.gui.interfaces.SingleViewerApplication;
import axs.gui.interfaces.ViewerInWindowApplication;
import axs.gui.managers.BeanManager;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.util.Destruction;
import axs.gui.util.GuiLogger;
import axs.wsm.beans.ExtKeyWatcherDeviceBean;
import axs.wsm.beans.HumanUserBean;
import axs.wsm.descriptor.BaseDescriptor;

import java.rmi.RemoteException;

import javax.swing.Icon;
import javax.swing.JComponent;

/**
 * <p>
 * Application that allows operations on the Keywatcher portion of the AccessPro
 * system.
 * </p>
 * <p>
 * It mostly supports the KeywatcherViewer viewer.
 * </p>
 * <p>
 * This application has no management capability.
 * </p>
 */
public class KeyWatcherApplication
  extends SplitPaneApplication
  implements CardPaneApplication, SingleViewerApplication,
  ViewerInWindowApplication {
    /**
     * The search panel.
     */
	private UserDataSearchComponent userSearch;

    /**
     * The viewer for keywatchers.
     */
	private KeywatcherViewer viewer;

    /**
     * The services provided by the application manager.
     */
	private ServiceInterface services;

    /**
     * The session information provided by the application manager.
     */
	private SessionInfo sessionInfo;

    /**
     * The destruction manager.
     */
    private final Destruction destruction = new Destruction();

    /**
     * The default constructor for the application.
     */
	public KeyWatcherApplication() {
        GuiLogger.debug(KeyWatcherApplication.class,
          "constructor");
        // Type codes handed to the search component; openViewer treats 28, 29 and 33 as users and
        // 103 as a device, so 33 is handled there but not offered to the search here.
        short[] userTypes = { 28,
          29, 103 };
        userSearch = new UserDataSearchComponent(this,userTypes);
        userSearch.setShowCenterButton(false);
        userSearch.setShowLeftButton(false);
        userSearch.setShowTopPanel(false);
        // Registers this application with the search component, whose card events come back
        // through cardOpened and cardClosed below.
        userSearch.setCardPanelApplication(this);
    }

    /**
     * Not supported
     */
	public void find() {
	}

	public String getDescription() {
        return ResourceManager.getString(
          "KeywatcherApplication.description");
    }

	public Icon getIcon() {
        return null;
    }

    @Override
    public String getName() {
        return "KeywatcherApplication";
    }

    @Override
	public String getDisplayName() {
        return ResourceManager.getString(getName());
    }

    @Override
	public boolean hasAlarmBar() {
        return false;
    }

    @Override
	public void hasServices(ServiceInterface services) {
        this.services = services;
    }

    @Override
	public void setSessionInfo(SessionInfo sessionInfo) {
        this.sessionInfo = sessionInfo;
    }

    @Override
	public void init() {
        GuiLogger.info(KeyWatcherApplication.class,"init");
        // The search component must be initialised before its panel is fetched; the right pane
        // then starts empty, since resetRightPane goes through closeViewer.
        userSearch.init();
        setLeftComponent(userSearch.getPanel());
        resetRightPane();
    }

    /**
     * Calls superclass.
     */
    @Override
    public void destroy() {
        // The teardown body runs only when destruction.attempt() returns true.
        if(destruction.attempt()) {
            GuiLogger.info(KeyWatcherApplication.class, "destroy");
            if(viewer!=null)
                viewer.destroy();
            userSearch.destroy();
            // After this, init or startApplication on the same instance would throw a
            // NullPointerException, so destroy must be the last call.
            userSearch = null;
            super.destroy();
        }
    }

    /**
     * Not supported.
     */
    @Override
    public void refresh() {
    }

    @Override
    public void startApplication() {
        super.startApplication();
        userSearch.startApplication();
    }

	/**
	 * <p>
	 * API to handle stop application events. Remembers the divider location
	 * and disables the expand buttons.
	 * </p>
	 */
	@Override
	public boolean stopApplication() {
        GuiLogger.info(SplitPaneApplication.class,
          "stop application " + getName());
        // Stores the split pane's current divider position through setDividerLocation before the
        // toolbar buttons are disabled.
        setDividerLocation(splitPane.getDividerLocation());
		// Disable some buttons
        AxsToolBar.setEnabled("button.expandRight", false);
		AxsToolBar.setEnabled("button.expandCenter", false);
		AxsToolBar.setEnabled("button.expandLeft", false);
        return true;
    }

    /////////////// LISTENERS ////////////////////
    /**
     * For now, just call resetRightPane
     */
    public boolean cardClosed(CardPanePanel panel) {
        GuiLogger.info(KeyWatcherApplication.class,
          "card closed " + panel.getName());
        // Returns false when the open viewer replies 3 to closing, leaving it on screen.
        return resetRightPane();
    }

    public boolean cardOpened(CardPanePanel panel) {
        GuiLogger.info(KeyWatcherApplication.class,
          "card opened " + panel.getName());
        return resetRightPane();
    }

    /**
     * @see axs.gui.interfaces.ViewerApplication#openViewer(java.lang.Object)
     */
    @Override
    public void openViewer(Object o) {
        GuiLogger.info(KeyWatcherApplication.class,"opening " + o);
        // must be some viewable object
        if (o instanceof BaseDescriptor) {
            try {
            	// default for now
                KeywatcherViewer viewer = null;
                BaseDescriptor descriptor = (BaseDescriptor) o;

                switch (descriptor.getType()) {
                case 28:
                case 29:
                case 33:
                    // get the bean
                	HumanUserBean bean = (HumanUserBean) ServiceManager.instance()
                                .readBean(descriptor.getId(), descriptor.getType());
                    viewer = new KeywatcherUserViewer(bean);
                    break;
                case 103:
                    // get the bean
                    ExtKeyWatcherDeviceBean keyWatcherDeviceBean =
                      (ExtKeyWatcherDeviceBean) ServiceManager.instance()
                        .readBean(descriptor.getId(), descriptor.getType());
                    viewer = new KeywatcherKeyViewer(keyWatcherDeviceBean);
                    break;
                }
                // if a new viewer is made, show it in the right pane
                if (viewer != null) {
                    // The new viewer is created from its bean before the old one is asked to
                    // close; if the old one replies 3, the new one is dropped without being built.
                    if (closeViewer() == 3)
                        return;
                    this.viewer = viewer;
                    // build must come before getComponent so that the component placed in the
                    // right pane is populated.
                    viewer.build();
                    setRightComponent((JComponent) viewer.getComponent());
                }
            } catch (RemoteException e) {
                BeanManager.errorOpeningViewer(e);
            }
        }
    }

	/**
	 * As defined by the closeviewer interface
	 */
	public byte closeViewer() {
		if (viewer != null) {
            // The viewer's own reply decides the result: any value other than 3 destroys it and
            // empties the right pane, and the reply is passed through unchanged.
            byte reply = viewer.closeViewer();
			if (reply != 3) {
				viewer.destroy();
				setRightComponent(null);
			}
            return reply;
        }
        // 4 is returned when no viewer has been opened, and callers compare only against 3, so
        // they go ahead.
        return 4;
    }

    /**
     * @see axs.gui.apps.SplitPaneApplication#resetRightPane()
     */
    @Override
	public boolean resetRightPane() {
        if(closeViewer()==3)
            return false;
        // Delegates to the superclass only once the current viewer has agreed to close.
        return super.resetRightPane();
    }

    /**
     * @see axs.gui.interfaces.ViewerInWindowApplication#openViewerInWindow(java.lang.Object)
     */
    @Override
    public void openViewerInWindow(Object o) {
        GuiLogger.info(KeyWatcherApplication.class,
          "opening in window" + o);
        BaseDescriptor descriptor = (BaseDescriptor) o;
        try {
            // The window viewer comes from BeanManager with the flag set to true and is separate
            // from the right-pane viewer, so the right pane is left as it is; any failure is
            // reported through errorOpeningViewer.
            BeanManager.getViewer(descriptor, true).
              getComponent().setVisible(true);
        } catch (Exception e) {
            BeanManager.errorOpeningViewer(e);
        }
    }
}
