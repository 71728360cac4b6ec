package axs.gui.apps;

import axs.gui.components.AxsToolBar;
import axs.gui.interfaces.IAxsApplication;
import axs.gui.managers.GuiManager;
import axs.gui.util.GuiLogger;

import java.awt.Component;
import java.util.Locale;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JSplitPane;

/**
 * General manager of applications that use a split pane.
 */
public abstract class SplitPaneApplication implements IAxsApplication {
    
    protected JSplitPane splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, true);
    
    public static final int DIVIDER_LOCATION = 300;

    private static int dividerLocation;

    private static boolean init;

    private boolean splashPaneDisplayed;

    /**
     * Constructor: sets the resize weight of the split pane.
     */
    public SplitPaneApplication() {
        splitPane.setResizeWeight(0.25);
    }

    /**
     * Initialization method. Initialization should not disturb interface
     * if done when other panel has focus. If method does nothing, leave 
     * its body empty.
     */
    public void init() {
        setLeftComponent(null);
        resetRightPane();
    }

    public void setLeftComponent(JComponent component) {
        if (component == null) {
            component = new JPanel();
        }
        int location = splitPane.getDividerLocation();
        splitPane.setLeftComponent(null);
        splitPane.setLeftComponent(component);
        splitPane.setDividerLocation(location);
    }

    /**
     * Use this method to replace the right component by new component.
     * @param component JComponent to set up as right component. If parameter
     * is null, panel is replaced by empty JPanel.
     */
    public void setRightComponent(JComponent component) {
        if (component == null) {
            component = new JPanel();
        }
        int location = splitPane.getDividerLocation();
        splitPane.setRightComponent(null);
        splitPane.setRightComponent(component);
        splitPane.setDividerLocation(location);
        splashPaneDisplayed = false;
    }

    /**
     * Method to get main component of the panel. 
     * @return Component Main component of this manager which represents manager
     * display in the main frame.
     */
    public Component getComponent() {
        return splitPane;
    }

    /**
     * Method to kill Manager. It removes the content of the split pane.
     * We reset static boolean value <code>init</code> to its default value.
     */
    public void destroy() {
        if (splitPane != null) {
            splitPane.removeAll();
            splitPane = null;
        }
        init = false;
        splashPaneDisplayed = false;
    }

    /**
     * Method to open the application panel. Initialization of components
     * should be peformed here.
     */
    public void startApplication() {
        GuiLogger.info(SplitPaneApplication.class, "start application "+getName());
        if (splitPane.getRightComponent() == null) {
            splashPaneDisplayed = false;
            resetRightPane();
        }
        if (!init) {
            splitPane.setDividerLocation(DIVIDER_LOCATION);
            dividerLocation = splitPane.getDividerLocation();
            init = true;
        } else {
            splitPane.setDividerLocation(dividerLocation);
        }
        //allow expansion buttons
        AxsToolBar.setEnabled("button.expandRight", true);
        AxsToolBar.setEnabled("button.expandCenter", true);
        AxsToolBar.setEnabled("button.expandLeft", true);
    }

    /**
     * Method called called when panel is closed (e.g., when user clicks
     * on another item).
     * @return boolean True if panel can be closed.
     */
    public boolean stopApplication() {
        GuiLogger.info(SplitPaneApplication.class, "stop application "+getName());
        dividerLocation = splitPane.getDividerLocation();
        //disable expansion buttons
        AxsToolBar.setEnabled("button.expandRight", false);
        AxsToolBar.setEnabled("button.expandCenter", false);
        AxsToolBar.setEnabled("button.expandLeft", false);
        return true;
    }

    /**
     * Method to set new language for the language bar. Usage depends on properties of each viewer
     * manager. Default implementation does nothing.
     * @param language Locale of the language bar to set up.
     */
    public void setLanguage(Locale language) {
    }

    /**
     * Method to maximize the right side.
     */
    public void maximizeRight() {
        splitPane.setDividerLocation(0);
    }

    /**
     * Method to maximize the left side.
     */
    public void maximizeLeft() {
        splitPane.setDividerLocation(splitPane.getWidth());
    }

    /**
     * Method to move the divider to the given location.
     * @param location the new location of the divider.
     */
    public void setDividerLocation(int location) {
        splitPane.setDividerLocation(location);
        dividerLocation = location;
    }

    /**
     * Method to reset the divider location to its default position.
     */
    public void resetDividerLocation() {
        splitPane.setDividerLocation(DIVIDER_LOCATION);
    }

    /**
     * Window log: this manager does not use any window log. Inherited classes may redefine
     * behavious to define their own window log pane.
     */
    public void print(Object object) {
        //by default do nothing
    }

    /**
     * Method to know if this application uses the Alarm Bar (located on the south part of 
     * the main frame). Returned value value depends on implementation: for applications like
     * alarm console, value may be false (alarm bar not useful in that context), for other
     * applications, value may be true. Execution of a script does not depend on this aspect.
     * Current version returns true by default: if implementation do not use Alarm Bar, the
     * method should be redefined.
     * @return boolean True if application uses Alarm Bar, false otherwise.
     */
    public boolean hasAlarmBar() {
        return true;
    }

    /**
     * Method to reset right pane of the split panel to the splash panel. If the splash panel
     * is already displayed, the method does nothing.
     * @return True, the splash panel being displayed.
     */
    public boolean resetRightPane() {
        if (!splashPaneDisplayed) {
            setRightComponent(GuiManager.getSplashPanel());
            splashPaneDisplayed = true;
        }
        return splashPaneDisplayed;
    }
}
