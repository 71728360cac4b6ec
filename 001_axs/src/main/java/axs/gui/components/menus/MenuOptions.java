/*
 * Builds an Options menu of check box items. At startup their states are restored from saved item
 * status and pushed into the GuiProperties or ApplicationManager settings they mirror, and they
 * are saved again after every click. Which items exist depends on the constructor flag, debug mode
 * and extended monitor support, so several item fields may stay null, and every use of them allows
 * for that. The card pane "show all" choice lives in a static flag read through isShowAllButton,
 * shared by all instances.
 */
package axs.gui.components.menus;

import axs.gui.interfaces.LanguageListener;
import axs.gui.interfaces.Refreshable;
import axs.gui.managers.ApplicationManager;
import axs.gui.managers.GuiManager;
import axs.gui.managers.ResourceManager;
import axs.gui.swing.AxsCheckBoxMenuItem;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiProperties;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.Locale;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;

public class MenuOptions extends JMenu implements ActionListener, LanguageListener, Refreshable {

    private static final long serialVersionUID = 7646966715716028484L;
    private AxsCheckBoxMenuItem notifyTransactionsItem;
    private AxsCheckBoxMenuItem notifyCameraEventsItem;
    private AxsCheckBoxMenuItem useLocalPropertiesItem;
    private AxsCheckBoxMenuItem useMultipleMonitorItem;
    private AxsCheckBoxMenuItem disablePingItem;
    /**
     * Created at field initialization rather than in the constructor, so this item is never null
     * and its saved state is restored even when the operator items are not added to the menu.
     */
    private AxsCheckBoxMenuItem configurationPhisicalAnalysisItem = new AxsCheckBoxMenuItem(ResourceManager.getString("configurationPhisicalAnalysisItem"), "MenuOptions.configurationPhisicalAnalysisItem");
    private AxsCheckBoxMenuItem cardPaneShowAllItem;
    private AxsCheckBoxMenuItem showCommandReturnOkValue = new AxsCheckBoxMenuItem(ResourceManager.getString("showCommandReturnOkValue"), "MenuOptions.showCommandReturnOkValue");

    /**
     * Static, so the value set by any instance's card pane item is what isShowAllButton returns
     * everywhere; it starts false.
     */
    private static boolean showAllButton = false;

    /**
     * Like the physical analysis item, built eagerly and restored by
     * manageConfigurationVisibilityDisused whatever the constructor flag, but added to the menu
     * only when the flag is true.
     */
    private AxsCheckBoxMenuItem configShowDisused = new AxsCheckBoxMenuItem(ResourceManager.getString("configShowDisused"), "MenuOptions.configShowDisused");

    public MenuOptions(boolean Operator) {
        super();
        GuiLogger.debug(MenuOptions.class, "create menu " + MenuOptions.class.getName());
        setText(ResourceManager.getString("optionsMenu"));
        setMnemonic(KeyEvent.VK_O);
        // With the flag false, only the ping and command result items are added; the other fields
        // stay null or, for the eagerly built ones, exist without being shown.
        if (Operator) {
            if (GuiProperties.isDebug()) {
                notifyTransactionsItem = new AxsCheckBoxMenuItem(ResourceManager.getString("notifyTransactions"), "MenuOptions.notifyTransactionsItem");
                // Restore pattern used for each persisted item: a saved status wins and is also
                // written to GuiProperties so the setting matches the check mark; with no saved
                // status, the check mark is taken from the current property instead.
                if (notifyTransactionsItem.hasPreviousSavedStatus()) {
                    notifyTransactionsItem.setSelected(notifyTransactionsItem.getPreviousSelectedStatus());
                    GuiProperties.setNotifyTransactions(notifyTransactionsItem.isSelected());
                } else {
                    notifyTransactionsItem.setSelected(GuiProperties.isNotifyTransactions());
                }
                notifyTransactionsItem.addActionListener(this);
                add(notifyTransactionsItem);
                useLocalPropertiesItem = new AxsCheckBoxMenuItem(ResourceManager.getString("useLocalProperties"), "MenuOptions.useLocalPropertiesItem");
                if (useLocalPropertiesItem.hasPreviousSavedStatus()) {
                    useLocalPropertiesItem.setSelected(useLocalPropertiesItem.getPreviousSelectedStatus());
                    GuiProperties.setUseLocalProperties(useLocalPropertiesItem.isSelected());
                } else {
                    useLocalPropertiesItem.setSelected(GuiProperties.isUseLocalProperties());
                }
                useLocalPropertiesItem.addActionListener(this);
                add(useLocalPropertiesItem);
            }
            // Needs debug mode as well, so without debug this item is never built, even where
            // extended monitors are supported.
            if (GuiProperties.isDebug() && GuiManager.isExtendedMonitorSupported()) {
                useMultipleMonitorItem = new AxsCheckBoxMenuItem(ResourceManager.getString("useMultipleMonitor"), "MenuOptions.useMultipleMonitorItem");
                if (useMultipleMonitorItem.hasPreviousSavedStatus()) {
                    useMultipleMonitorItem.setSelected(useMultipleMonitorItem.getPreviousSelectedStatus());
                    GuiProperties.setUseMultipleMonitor(useMultipleMonitorItem.isSelected());
                } else {
                    useMultipleMonitorItem.setSelected(GuiProperties.isUseMultipleMonitor());
                }
                useMultipleMonitorItem.addActionListener(this);
                add(useMultipleMonitorItem);
            }
            notifyCameraEventsItem = new AxsCheckBoxMenuItem(ResourceManager.getString("notifyCameraEvents"), "MenuOptions.notifyCameraEventsItem");
            if (notifyCameraEventsItem.hasPreviousSavedStatus()) {
                notifyCameraEventsItem.setSelected(notifyCameraEventsItem.getPreviousSelectedStatus());
                GuiProperties.setNotifyCameraEvents(notifyCameraEventsItem.isSelected());
            } else {
                notifyCameraEventsItem.setSelected(GuiProperties.isNotifyCameraEvents());
            }
            notifyCameraEventsItem.addActionListener(this);
            add(notifyCameraEventsItem);
            // Added here for its position only; its selection state is restored later in the
            // constructor, after the ping item.
            add(configurationPhisicalAnalysisItem);
            // option to show all card pane entries
            cardPaneShowAllItem = new AxsCheckBoxMenuItem(ResourceManager.getString("cardPaneShowAll"), "MenuOptions.cardPaneShowAll");
            cardPaneShowAllItem.addActionListener(this);
            // Starts unchecked on each build and is not restored from saved status;
            // saveSelectionStatus does not store it either.
            cardPaneShowAllItem.setSelected(false);
            add(cardPaneShowAllItem);
            // option to show/hide disused objects
            add(configShowDisused);
        }
        // The label key is enablePing, and a checked item means ping is enabled, as passed to
        // setPingEnabled.
        disablePingItem = new AxsCheckBoxMenuItem(ResourceManager.getString("enablePing"), "MenuOptions.disablePingItem");
        if (disablePingItem.hasPreviousSavedStatus()) {
            disablePingItem.setSelected(disablePingItem.getPreviousSelectedStatus());
            GuiProperties.setPingEnabled(disablePingItem.isSelected());
        } else {
            disablePingItem.setSelected(GuiProperties.isPingEnabled());
        }
        // When ping is forced off, the item is greyed out with whatever state was restored, and
        // the user cannot change it.
        disablePingItem.setEnabled(!GuiProperties.isForcePingDisabled());
        disablePingItem.addActionListener(this);
        add(disablePingItem);
        if (configurationPhisicalAnalysisItem.hasPreviousSavedStatus()) {
            configurationPhisicalAnalysisItem.setSelected(configurationPhisicalAnalysisItem.getPreviousSelectedStatus());
            // Restoring calls setPhisicalConf with the saved state; the addPhisicalConf and
            // hidePhisicalConf calls in actionPerformed run only on a user click.
            ApplicationManager.setPhisicalConf(configurationPhisicalAnalysisItem.getPreviousSelectedStatus());
        } else {
            // Without saved status the item starts unchecked and ApplicationManager is left
            // untouched.
            configurationPhisicalAnalysisItem.setSelected(false);
        }
        configurationPhisicalAnalysisItem.addActionListener(this);
        manageConfigurationVisibilityDisused();
        // This item always starts from GuiProperties and is not part of saveSelectionStatus, so
        // only the property carries its state.
        showCommandReturnOkValue.setSelected(GuiProperties.isShowCommandOkResult());
        showCommandReturnOkValue.addActionListener(this);
        add(showCommandReturnOkValue);
    }

    /**
     * Restores configShowDisused the same way as the physical analysis item and registers this
     * menu as its listener; calling it more than once would register the listener more than once.
     */
    private void manageConfigurationVisibilityDisused() {
        if (configShowDisused.hasPreviousSavedStatus()) {
            configShowDisused.setSelected(configShowDisused.getPreviousSelectedStatus());
            ApplicationManager.setShowDisused(configShowDisused.getPreviousSelectedStatus());
        } else {
            configShowDisused.setSelected(false);
        }
        configShowDisused.addActionListener(this);
    }

    public void actionPerformed(ActionEvent event) {
        // Every item this menu listens to is a check box menu item, so the cast holds for their
        // events; comparing with a null field gives false, so items that were never built are
        // never matched.
        JCheckBoxMenuItem item = (JCheckBoxMenuItem) event.getSource();
        if (item.equals(notifyTransactionsItem)) {
            GuiProperties.setNotifyTransactions(item.isSelected());
        } else if (item.equals(notifyCameraEventsItem)) {
            GuiProperties.setNotifyCameraEvents(item.isSelected());
        } else if (item.equals(useLocalPropertiesItem)) {
            GuiProperties.setUseLocalProperties(item.isSelected());
        } else if (item.equals(useMultipleMonitorItem)) {
            GuiProperties.setUseMultipleMonitor(item.isSelected());
        } else if (item.equals(disablePingItem)) {
            GuiProperties.setPingEnabled(item.isSelected());
        } else if (item.equals(configurationPhisicalAnalysisItem)) {
            // Selecting adds the physical configuration view and clearing hides it, unlike the
            // constructor restore, which only calls setPhisicalConf.
            if (item.isSelected()) {
                ApplicationManager.addPhisicalConf();
            } else {
                ApplicationManager.hidePhisicalConf();
            }
        } else if (item.equals(cardPaneShowAllItem)) {
            if (item.isSelected()) {
                showAllButton = true;
            } else {
                showAllButton = false;
            }
        } else if (item.equals(configShowDisused)) {
            ApplicationManager.setShowDisused(item.isSelected());
        } else if (item.equals(showCommandReturnOkValue)) {
            GuiProperties.setShowCommandOkResult(item.isSelected());
        }
        // Saves every built item after any click, not just the one changed, so all saved statuses
        // stay in step with the check marks.
        saveSelectionStatus();
    }

    /**
     * The null checks cover the items built only for the operator flag or debug mode;
     * cardPaneShowAllItem and showCommandReturnOkValue are not saved here.
     */
    private void saveSelectionStatus() {
        if (notifyTransactionsItem != null) {
            notifyTransactionsItem.saveSelectedStatus();
        }
        if (notifyCameraEventsItem != null) {
            notifyCameraEventsItem.saveSelectedStatus();
        }
        if (useLocalPropertiesItem != null) {
            useLocalPropertiesItem.saveSelectedStatus();
        }
        if (useMultipleMonitorItem != null) {
            useMultipleMonitorItem.saveSelectedStatus();
        }
        if (disablePingItem != null) {
            disablePingItem.saveSelectedStatus();
        }
        if (configurationPhisicalAnalysisItem != null) {
            configurationPhisicalAnalysisItem.saveSelectedStatus();
        }
        if (configShowDisused != null) {
            configShowDisused.saveSelectedStatus();
        }
    }

    public void languageXatlasChanged(Locale loc) {
        refresh();
    }

    /**
     * Updates only the menu title and the ping label; other item labels keep the text they were
     * built with. disablePingItem is built on every constructor path, so it is non-null here.
     */
    public void refresh() {
        setText(ResourceManager.getString("optionsMenu"));
        disablePingItem.setText(ResourceManager.getString("enablePing"));
    }

    /**
     * Reads the static flag, so it reflects the last click on any instance's card pane item, or
     * false if there was none.
     */
    public static boolean isShowAllButton() {
        return showAllButton;
    }
}
