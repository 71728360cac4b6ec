package axs.gui.apps;

import axs.gui.components.viewers.PropertiesViewer;
import axs.gui.interfaces.ObjectApplication;
import axs.gui.interfaces.SingleViewerApplication;
import axs.gui.managers.ViewerManager;
import axs.gui.util.GuiLogger;

import javax.swing.JComponent;

/**
 * PropertiesViewer manager class.
 */
public abstract class PropertiesViewerApplication extends SplitPaneApplication
		implements SingleViewerApplication, ObjectApplication {

    private PropertiesViewer mainPv;

    /**
     * Method to verify if currently opened viewer can be closed (closing
     * request will display message prompt if viewer contains unsaved data).
     * @return 4 if no viewer is opened, 3 if closing was cancelled, otherwise
     * 1 for a fresh viewer, 0 for an unsaved viewer and 2 for any other viewer.
     */
    @Override
    public byte closeViewer() {
        if (mainPv == null) {
            return 4;
        }
        GuiLogger.debug(PropertiesViewerApplication.class, "close viewer");
        byte status = 3;
        if (ViewerManager.closeViewer(mainPv)) {
            super.resetRightPane();
            if (ViewerManager.isFresh(mainPv)) {
                status = 1;
            } else if (ViewerManager.isUnsaved(mainPv)) {
                status = 0;
            } else {
                status = 2;
            }
            mainPv = null;

        }
        return status;
    }

    @Override
    public void forceCloseViewer() {
        ViewerManager.forceCloseViewer(mainPv);
        mainPv = null;
        resetRightPane();
    }

    @Override
    public boolean isViewerOpened(int beanId) {
        return getViewer() != null &&
               getViewer().getBean() != null &&
               getViewer().getBeanId() == beanId;
    }

    /**
     * Used to retrieve current viewer from parent classes.
     * @return Main viewer of this application.
     */
    @Override
    public PropertiesViewer getViewer() {
        return mainPv;
    }

    /**
     * Use this method to replace the right component by a new viewer.
     * @param pv Viewer to set up as new right component.
     */
    protected void setViewer(PropertiesViewer pv) {
        if (pv != null) {
            mainPv = pv;
            setRightComponent((JComponent) pv.getComponent());
        } else {
            resetRightPane();
        }
    }

    /**
     * Method to reset right pane of the split panel. The opened viewer is closed first;
     * if it cannot be closed, the method fails.
     * @return True if right pane has been reset, false otherwise.
     */
    @Override
    public boolean resetRightPane() {
        int status = closeViewer();
        if (status == 3) {
            return false;
        }
        return super.resetRightPane();
    }


}
