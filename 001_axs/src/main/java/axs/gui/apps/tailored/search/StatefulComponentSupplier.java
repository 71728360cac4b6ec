/*
 * Builds the left column of search controls and keeps them in fields for later use. get creates
 * the gate list, site combo, date-time panel and user-type combo, stacks them under a row of print
 * buttons, and attaches a component listener to the panel. The print buttons, the site-combo data
 * listener and the component listener are closure objects given this supplier, which reach its
 * private state through the static helpers at the end. activate registers the gate panel and site
 * combo with ServiceManager and refreshes every control, while deactivate unregisters the same
 * two.
 */
package axs.gui.apps.tailored.search;

import axs.gui.components.combo.model.FilteredComboBoxModel;
import axs.gui.components.util.DescriptorLabelProvider;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.search.panel.tiny.ButtonTinyPanelBuilder;
import axs.gui.search.panel.tiny.DateTimeTinyPanel;
import axs.gui.search.panel.tiny.GateListTinyPanel;
import axs.gui.search.panel.tiny.SiteComboTinyPanel;
import axs.gui.search.panel.tiny.TypedComboTinyPanel;
import axs.gui.search.panel.tiny.UserTypeComboTinyPanel;
import axs.gui.util.exceptions.RightException;
import axs.gui.util.image.ImageLoader;
import axs.gui.util.renderer.LabelComboRenderer;
import axs.wsm.descriptor.Descriptor;

import com.google.common.base.Predicates;
import com.google.common.base.Supplier;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Supplier used to create/retrieve a stateful component.
 */
class StatefulComponentSupplier implements Supplier<JComponent> {
    /**
     * All five controls stay null until get runs, and each call to get replaces them with new
     * instances.
     */
    private GateListTinyPanel gatesPanel;
    private FilteredComboBoxModel<Descriptor> gatesModel;
    private TypedComboTinyPanel siteCombo;
    private DateTimeTinyPanel datePanel;
    private UserTypeComboTinyPanel userTypeCombo;

    StatefulComponentSupplier() {
    }

    /**
     * Builds the main panel with the search controls.
     */
    @Override
    public JComponent get() {
        // The gate panel and its model are created before createSiteCombo attaches its data
        // listener and refreshes the site list, so those fields already exist by then.
        createGatesPanel();
        createSiteCombo();
        createAccessTimePanel();
        createAccessTypeCombo();

        // Buttons allowing the operator to print the report, as well as to print for export
        JPanel printPanel = ButtonTinyPanelBuilder.newBuilder()
                .putButton(ButtonTinyPanelBuilder.Position.LEFT,
                        new PresencesSiteUserSearchStatefulComponentSupplierClosure2(this, ResourceManager.getString("print"),
                                ImageLoader.getMenuIcon("print.svg")))
                .addDropDownItem(ButtonTinyPanelBuilder.Position.LEFT,
                        new PresencesSiteUserSearchStatefulComponentSupplierClosure(this, ResourceManager.getString("printForExport"),
                                ImageLoader.getMenuIcon("print.svg")))
                .toPanel();

        // Display these components one below the other
        JComponent leftPannel = new JPanel(new GridBagLayout());
        // gridx 0 with gridy RELATIVE places each added control in a new row below the previous
        // one; weightx 1 with HORIZONTAL fill stretches it to full width, and the 2-pixel top and
        // bottom insets space the rows.
        GridBagConstraints c = new GridBagConstraints(0, GridBagConstraints.RELATIVE, 1, 1, 1, 0,
                GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(2, 0, 2, 0), 0, 0);
        leftPannel.add(printPanel, c);
        leftPannel.add(siteCombo, c);

        // Gates selection panel
        leftPannel.add(gatesPanel, c);

        leftPannel.add(datePanel, c);

        // Options on left : print, site and gates selection, date
        c.weighty = 1;
        // Set just before the last add, weighty 1 gives all spare height to the user-type row, so
        // with NORTH anchoring the controls above stay packed at the top.
        leftPannel.add(userTypeCombo, c);

        // Assign listener on component
        leftPannel.addComponentListener(new PresencesSiteUserSearchStatefulComponentSupplierClosure3(this));

        return leftPannel;
    }

    /**
     * Makes activation on custom components
     */
    private void activate() {
        ServiceManager.instance().register(gatesPanel);
        gatesPanel.refresh();

        if (siteCombo != null) {
            ServiceManager.instance().register(siteCombo);
            siteCombo.refresh();
        }

        datePanel.refresh();
        userTypeCombo.refresh();

    }

    /**
     * Makes deactivation on custom components
     */
    private void deactivate() {
        // Undoes the two registrations made in activate; the date and user-type controls are not
        // registered, so they need no counterpart.
        ServiceManager.instance().unregister(gatesPanel);
        if (siteCombo != null) {
            ServiceManager.instance().unregister(siteCombo);
        }
    }

    /**
     * Initialize the {@link FilteredComboBoxModel gatesModel} {@link GateListTinyPanel gatesPanel}
     */
    private void createGatesPanel() {
        try {
            // The model starts with a filter that rejects every descriptor.
            gatesModel = new FilteredComboBoxModel<>(Descriptor.class, Predicates.alwaysFalse());
            gatesPanel = new GateListTinyPanel(gatesModel);
            gatesPanel.setListCellRenderer(new LabelComboRenderer(new DescriptorLabelProvider(), Descriptor.class));
        } catch (RightException ex) {
            // RightException is rethrown unchecked, so get itself fails.
            throw new RuntimeException(ex);
        }
    }

    /**
     * Initialize the {@link #siteCombo }
     */
    private void createSiteCombo() {
        try {
            siteCombo = new SiteComboTinyPanel();
        } catch (RightException ex) {
            throw new RuntimeException(ex);
        }
        siteCombo.setDummyItem(null);
        siteCombo.refresh();
        // The listener is attached after the first refresh has loaded the sites, and before the
        // selection is cleared.
        siteCombo.getCombo().getModel().addListDataListener(new PresencesSiteUserSearchStatefulComponentSupplierClosure4(this));
        // Index -1 leaves no site selected at start.
        siteCombo.getCombo().setSelectedIndex(-1);
    }

    /**
     * Initialize {@link #userTypeCombo }
     */
    private void createAccessTypeCombo() {
        userTypeCombo = new UserTypeComboTinyPanel();
    }

    /**
     * Initialize {@link #datePanel }
     */
    private void createAccessTimePanel() {
        datePanel = new DateTimeTinyPanel((short) 49);
    }

    /**
     * These static helpers give the package's closure classes, which are constructed with this
     * supplier, access to its private controls and to activate and deactivate.
     */
    static GateListTinyPanel access$100(StatefulComponentSupplier supplier) {
        return supplier.gatesPanel;
    }

    static UserTypeComboTinyPanel access$200(StatefulComponentSupplier supplier) {
        return supplier.userTypeCombo;
    }

    static TypedComboTinyPanel access$300(StatefulComponentSupplier supplier) {
        return supplier.siteCombo;
    }

    static DateTimeTinyPanel access$400(StatefulComponentSupplier supplier) {
        return supplier.datePanel;
    }

    static void access$500(StatefulComponentSupplier supplier) {
        supplier.activate();
    }

    static void access$600(StatefulComponentSupplier supplier) {
        supplier.deactivate();
    }

    static FilteredComboBoxModel<Descriptor> access$700(StatefulComponentSupplier supplier) {
        return supplier.gatesModel;
    }
}
