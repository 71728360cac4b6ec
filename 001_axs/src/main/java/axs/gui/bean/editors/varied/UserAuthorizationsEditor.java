package axs.gui.bean.editors.varied;

import axs.gui.bean.editors.combo.WithDescriptionOrderBeanComboEditor;
import axs.gui.components.table.CheckSitesTable;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.wsm.beans.AuthorizationsList;
import axs.wsm.descriptor.BaseDescriptor;
import axs.wsm.descriptor.Descriptor;

import java.util.Collection;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableModel;

/**
 * Authorizations editor of System Users.
 */
public class UserAuthorizationsEditor extends CardRangeAuthorizationsEditor implements TableModelListener {

    /**
     * Builds the sites table; sites can be checked only with the invisibles right.
     */
    protected void buildSitesTable() {
        boolean enables = ServiceManager.instance().hasRight(
                getBeanType(), "panel.authorizationsPanel.invisibles");

        sitesTable = new CheckSitesTable();
        ((CheckSitesTable) sitesTable).setCheckable(enables);

        sitesTable.getSelectionModel().addListSelectionListener(this);

        addSites(null);
        setAuthorizations(null);
        selectFirstRow();
    }

    /**
     * Loads the Sites list.
     */
    protected void loadSites() {
        GuiLogger.debug(UserAuthorizationsEditor.class, "load sites");
        try {
            sites = ServiceManager.instance().readDescriptor((short) 13) ;
        } catch (Exception e) {
            GuiLogger.error(UserAuthorizationsEditor.class, "unable to read sites");
            GuiLogger.printEx(e);
        }
    }

    /**
     * adds a tableModel listener to sites table
     */
    public void arm() {
        if (isArmed() == false) {
            sitesTable.getModel().addTableModelListener(this);
        }
        super.arm();
    }

    /**
     * removes a tableModel listener from sites table
     */
    public void destroy() {
        if (isArmed()) {
            sitesTable.getModel().removeTableModelListener(this);
        }
        super.destroy();
    }

    public void tableChanged(TableModelEvent e) {
        int row = e.getFirstRow();
        int column = e.getColumn();

        if (column != 1) {
            return;
        }

        // If the site was unchecked.
        if (!((Boolean) sitesTable.getModel().getValueAt(row, column)).booleanValue()) {

            int id = ((Descriptor) sitesTable.getModel().getValueAt(row, 0)).getId();
            
            // A site with assigned authorizations cannot be disabled.
            if ((selAuthList.getAuthorization(id)) != null) {
                if (selAuthList.getAuthorization(id).size() > 0) {
                    sitesTable.getModel().setValueAt(
                            !((Boolean) sitesTable.getModel().getValueAt(row, column)).booleanValue(), row, column);
                    errorDialog(ResourceManager.getString("Dialog.error.cancelAssignedAuthorizations"));
                    return;
                }
            }
            
            selAuthList.disableSite(id);
            setPropertyChanged(true);

        } else {
            // If the site was checked.
            int id = ((Descriptor) sitesTable.getModel().getValueAt(row, 0)).getId();
            selAuthList.enableSite(id);
            setPropertyChanged(true);
        }
    }

    /**
     * Assign value to editor properties
     *
     * @param v object to extract properties
     */
    public void setValue(Object v) {

        AuthorizationsList al = (AuthorizationsList) v;
        backup(al);

        addSites(al);
        setAuthorizations(al);
        selectFirstRow();

        // Refresh the "from" and "to" lists with the previously selected row.
        refreshLists();
    }

    /**
     * Adds sites to the sites table
     *
     * @param al authorizations telling which sites are enabled, may be null
     */
    protected void addSites(AuthorizationsList al) {

        DefaultTableModel model = ((DefaultTableModel) sitesTable.getModel());
        model.setRowCount(0);

        if (sites == null) {
            return;
        }

        Collection<BaseDescriptor> ordered = java.util.Arrays.asList(WithDescriptionOrderBeanComboEditor.orderDescriptorsWithoutAny((short) 13, sites));

        for (BaseDescriptor d : ordered) {
            boolean siteEnabled = false;
            if (al == null) {
                siteEnabled = false;
            } else {
                siteEnabled = al.isSiteEnabled(d.getId());
            }
            model.addRow(new Object[]{d, siteEnabled});
        }
    }

    /**
     * Returns the values.
     *
     * @return the original authorizations merged with the selected ones
     */
    public Object getValue() {
        mergeSelectedWithOriginal();
        return originalAuthList;
    }

    protected void setRenderersEnabled(boolean b) {
        ((CheckSitesTable) sitesTable).setRenderersEnabled(b);
    }
}
