/*
 * Builds the side panel for the unwelcome users search: a print button with an export drop-down
 * item above a user panel and a date-time panel. The panels are not kept here but handed to the
 * enclosing search through its static methods and fetched back from it for the layout, so the
 * search holds the same instances. Activating refreshes only the date panel; deactivating does
 * nothing.
 */
package axs.gui.apps.tailored.search;

import axs.gui.managers.ResourceManager;
import axs.gui.search.panel.tiny.AnotherUserTinyPanel;
import axs.gui.search.panel.tiny.ButtonTinyPanelBuilder;
import axs.gui.search.panel.tiny.DateTimeTinyPanel;
import axs.gui.util.exceptions.RightException;
import axs.gui.util.image.ImageLoader;

import com.google.common.base.Supplier;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JPanel;

class UnwelcomeUsersStatefulComponentSupplier implements Supplier<JComponent> {

    // the user and date panels are kept by the enclosing search
    final UnwelcomeUsersListSearch search;

    UnwelcomeUsersStatefulComponentSupplier(UnwelcomeUsersListSearch search) {
        this.search = search;
    }

    public JComponent get() {
        // Both panels must be stored in the search before the layout below fetches them back.
        createAccessTimePanel();
        createUserPanel();
        JComponent buttons = ButtonTinyPanelBuilder.newBuilder()
                .putButton(ButtonTinyPanelBuilder.Position.LEFT,
                new UnwelcomeUsersListSearchStatefulComponentSupplierClosure2(this, ResourceManager.getString("print"),
                ImageLoader.getMenuIcon("print.svg")))
                .addDropDownItem(ButtonTinyPanelBuilder.Position.LEFT,
                new UnwelcomeUsersListSearchStatefulComponentSupplierClosure(this,
                ResourceManager.getString("printForExport"), ImageLoader.getMenuIcon("print.svg"))).toPanel();
        JComponent enclosure = new JPanel(new GridBagLayout());
        // Each added component goes into the next row of column 0, filled horizontally with no
        // vertical weight.
        GridBagConstraints gbc = new GridBagConstraints(0, GridBagConstraints.RELATIVE, 1, 1, 1.0, 0.0, GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(2, 0, 2, 0), 0, 0);
        enclosure.add(buttons, gbc);
        enclosure.add(UnwelcomeUsersListSearch.access$100(search), gbc);
        // Constraints are copied on each add, so only the component added after this takes the
        // extra vertical space.
        gbc.weighty = 1.0;
        enclosure.add(UnwelcomeUsersListSearch.access$200(search), gbc);
        enclosure.addComponentListener(new UnwelcomeUsersListSearchStatefulComponentSupplierClosure3(this));
        return enclosure;
    }

    void activate() {
        // Only the date panel is refreshed; nothing is registered with the service manager here.
        UnwelcomeUsersListSearch.access$200(search).refresh();
    }

    /**
     * Left empty because activate registers nothing that would need undoing.
     */
    void deactivate() {
    }

    private void createUserPanel() {
        try {
            UnwelcomeUsersListSearch.access$102(search, new AnotherUserTinyPanel(false, true));
        } catch (RightException e) {
            // Supplier.get cannot throw checked exceptions, so a missing right is rethrown
            // unchecked.
            throw new RuntimeException(e);
        }
    }

    private void createAccessTimePanel() {
        UnwelcomeUsersListSearch.access$202(search, new DateTimeTinyPanel((short) 49));
    }
}
