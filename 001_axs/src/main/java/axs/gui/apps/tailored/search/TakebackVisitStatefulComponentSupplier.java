/*
 * Builds a search side panel with a print button and an export drop-down item stacked above a site
 * list and a date-time panel. The two panels are created anew on each get call and kept in fields,
 * which the closure classes in the package reach through the static accessors. Activating
 * registers the site panel with the service manager and refreshes both panels; deactivating
 * unregisters it again.
 */
package axs.gui.apps.tailored.search;

import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.search.panel.tiny.ButtonTinyPanelBuilder;
import axs.gui.search.panel.tiny.DateTimeTinyPanel;
import axs.gui.search.panel.tiny.SiteListTinyPanel;
import axs.gui.util.exceptions.RightException;
import axs.gui.util.image.ImageLoader;

import com.google.common.base.Supplier;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Supplies the search panel; a component listener activates and deactivates its panels.
 */
class TakebackVisitStatefulComponentSupplier implements Supplier<JComponent> {

    /**
     * Null until get has run; every later get call replaces it with a new panel.
     */
    private SiteListTinyPanel sitesPanel;

    private DateTimeTinyPanel datePanel;

    public JComponent get() {
        // Both panels must exist before the layout below adds them and before the closures read
        // them.
        createSitePanel();
        createAccessTimePanel();
        JComponent buttons = ButtonTinyPanelBuilder.newBuilder()
                .putButton(ButtonTinyPanelBuilder.Position.LEFT,
                new TakebackVisitSearchStatefulComponentSupplierClosure2(this, ResourceManager.getString("print"),
                ImageLoader.getMenuIcon("print.svg")))
                .addDropDownItem(ButtonTinyPanelBuilder.Position.LEFT,
                new TakebackVisitSearchStatefulComponentSupplierClosure(this, ResourceManager.getString("printForExport"),
                ImageLoader.getMenuIcon("print.svg"))).toPanel();
        JComponent enclosure = new JPanel(new GridBagLayout());
        // Column 0 with a RELATIVE row places each added component below the previous one;
        // horizontal fill with zero vertical weight keeps the buttons and the site list at their
        // preferred height.
        GridBagConstraints gbc = new GridBagConstraints(0, GridBagConstraints.RELATIVE, 1, 1,
                1.0, 0.0, GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(2, 0, 2, 0), 0, 0);
        enclosure.add(buttons, gbc);
        enclosure.add(this.sitesPanel, gbc);
        // GridBagLayout copies the constraints on each add, so only the date panel, added after
        // this change, takes the extra vertical space.
        gbc.weighty = 1.0;
        enclosure.add(this.datePanel, gbc);
        enclosure.addComponentListener(new TakebackVisitSearchStatefulComponentSupplierClosure3(this));
        return enclosure;
    }

    private void activate() {
        // The site panel stays registered only while active; deactivate reverses this step.
        ServiceManager.instance().register(this.sitesPanel);
        this.sitesPanel.refresh();
        this.datePanel.refresh();
    }

    private void deactivate() {
        ServiceManager.instance().unregister(this.sitesPanel);
    }

    private void createSitePanel() {
        try {
            sitesPanel = new MySiteListTinyPanel();
        } catch (RightException e) {
            // Supplier.get declares no checked exceptions, so a missing right is rethrown
            // unchecked.
            throw new RuntimeException(e);
        }
    }

    private void createAccessTimePanel() {
        datePanel = new DateTimeTinyPanel((short) 51);
    }

    /**
     * These static accessors let the closure classes in the package read the private panels and
     * call activate and deactivate.
     */
    static SiteListTinyPanel access$100(TakebackVisitStatefulComponentSupplier supplier) {
        return supplier.sitesPanel;
    }

    static DateTimeTinyPanel access$200(TakebackVisitStatefulComponentSupplier supplier) {
        return supplier.datePanel;
    }

    static void access$300(TakebackVisitStatefulComponentSupplier supplier) {
        supplier.activate();
    }

    static void access$400(TakebackVisitStatefulComponentSupplier supplier) {
        supplier.deactivate();
    }
}
