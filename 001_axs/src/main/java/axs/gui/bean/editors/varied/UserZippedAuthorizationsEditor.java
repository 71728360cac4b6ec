/*
 * Edits an AuthorizationsList in a panel that sets the inherited double list beside a table of
 * sites read as descriptor type 13. Selecting a site row calls refreshLists, and getSelectedSite
 * reports the selected site's id. Ticking or unticking a row's check column enables or disables
 * that site in the selected list. setValue backs up the given list and resets the table, and
 * getValue merges the edited selection into that backup.
 */
package axs.gui.bean.editors.varied;

import axs.gui.bean.editors.combo.WithDescriptionOrderBeanComboEditor;
import axs.gui.components.table.CheckSitesTable;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.swing.AxsTable;
import axs.gui.util.GuiLogger;
import axs.wsm.beans.AuthorizationsList;
import axs.wsm.descriptor.BaseDescriptor;
import axs.wsm.descriptor.Descriptor;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.Collection;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;

public class UserZippedAuthorizationsEditor extends AuthorizationsEditor implements
    ListSelectionListener, TableModelListener {

    private JPanel panel;
    protected AxsTable sitesTable;
    protected Collection sites;
    private TableCellRenderer tableRenderer;
    private static final int SITE_COLUMN = 0;

    public UserZippedAuthorizationsEditor() {
    }

    @Override
    public void build() {
        super.build();
        loadSites();
        buildSitesTable();
        addSites();
        refreshLists();
	doubleList.setPreferredSize(new Dimension(400,150));
        panel = new JPanel();
        panel.setLayout(new GridBagLayout());
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.fill = GridBagConstraints.BOTH;
        gbc.insets.top = 0;
        gbc.insets.bottom = 0;
        panel.add(doubleList, gbc);
        gbc.gridx = 1;
        gbc.gridy = 0;
        gbc.fill = GridBagConstraints.BOTH;
        gbc.insets.left = 30;
        gbc.insets.bottom = 0;
        gbc.insets.right = 0;
		// The table is added only when sites loaded and their count is not one; with none loaded
		// or exactly one site, only the double list appears.
		if (sites != null && sites.size() != 1)
			panel.add(new JScrollPane(sitesTable), gbc);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        setRenderersEnabled(enabled);
    }

    protected void loadSites() {
        GuiLogger.debug(UserAuthorizationsEditor.class,"load sites");
        try {
            // On failure the error is logged and sites keeps its previous value, null after
            // construction, so the table stays empty.
            sites = ServiceManager.instance().readDescriptor((short) 13);
        } catch (Exception ex) {
            GuiLogger.error(UserAuthorizationsEditor.class, "unable to read sites");
            GuiLogger.printEx(ex);
        }
    }

    @Override
    public void arm() {
        // Guarded by isArmed so repeated arm calls do not register this listener twice; destroy
        // removes it under the same check.
        if (!isArmed()) {
            sitesTable.getModel().addTableModelListener(this);
        }
        super.arm();
    }

    @Override
    public void destroy() {
        if (isArmed()) {
            sitesTable.getModel().removeTableModelListener(this);
        }
        super.destroy();
    }

    protected void buildSitesTable() {
        // Checkboxes can be ticked only by users who hold this right for the bean type.
        boolean isEditable = ServiceManager.instance().hasRight(getBeanType(), "panel.authorizationsPanel.invisibles");
        sitesTable = new CheckSitesTable();
        ((CheckSitesTable) sitesTable).setCheckable(isEditable);
        sitesTable.getSelectionModel().addListSelectionListener(this);
        // Fills rows, passes null authorizations and selects the first row; build refills the rows
        // again afterwards.
        this.addSites(null);
        this.setAuthorizations(null);
        this.selectFirstRow();
    }

    @Override
    public JComponent getComponentEditor() {
        return this.panel;
    }

    /* ****************************************
     * IMPLEMENTATION
     * ****************************************/
    private void addSites(){
        DefaultTableModel  dtm = (DefaultTableModel)this.sitesTable.getModel();
        // Clearing first makes repeated calls replace the rows rather than append; with no sites
        // loaded the table stays empty.
        dtm.setRowCount(0);
        if(this.sites == null){
            return;
        }

        for(BaseDescriptor site : WithDescriptionOrderBeanComboEditor.orderDescriptorsWithoutAny(
        (short) 13, sites)){
            Object[] objArray = new Object[] {site};
            dtm.addRow(objArray);
        }
    }

    protected void selectFirstRow(){
    	ListSelectionModel lsm = this.sitesTable.getSelectionModel();
        // Selects row 0 only when nothing is selected yet and the table has rows, so an existing
        // selection is kept.
        if(lsm.getMinSelectionIndex() == -1){
		if(sitesTable.getModel().getRowCount() > 0) {
			lsm.setSelectionInterval(0,0);
		}
        }
    }
    /**
     * int getSelectedSite(void)
     *
     * returns: integer, the site id.
     * Use: protected
     */
    @Override
    protected int getSelectedSite(){
        ListSelectionModel lsm = this.sitesTable.getSelectionModel();
        if(!lsm.isSelectionEmpty()){
                // Uses the lowest selected index; the method returns 0 when nothing is selected.
                int index = lsm.getMinSelectionIndex();
                Descriptor d =
			(Descriptor)this.sitesTable.getModel().getValueAt(index, SITE_COLUMN);
                return d.getId();
        }
        return 0;
    } //getSelectedSite

    /* ****************************************
     * IMPLEMENTATION: ListSelectionListener
     * ****************************************/
    @Override
    public void valueChanged(ListSelectionEvent e) {
        // Skips intermediate events while the selection is still moving, so the lists refresh once
        // per change.
        if (e.getValueIsAdjusting()) {
            return;
        }
        refreshLists();
    }


    /* *********************************************
     * IMPLEMENTATION: TableModelListener Interface
     ***********************************************/
    @Override
    public void tableChanged(TableModelEvent evt){
    	int pos = evt.getFirstRow();
    	int col = evt.getColumn();
        // Only the check column, 1, is handled; row inserts and clears from addSites report all
        // columns and are ignored.
        if (col != 1) {
            return;
        }
        boolean checked = (Boolean) this.sitesTable.getModel().getValueAt(pos, col);
        int site_id = ((Descriptor)this.sitesTable.getModel().getValueAt(pos, SITE_COLUMN)).
				getId();
        if(checked) {
            selAuthList.enableSite(site_id);
            setPropertyChanged(true);
        }else{
            // A site that still holds authorizations cannot be unticked: the check mark is set
            // back and an error shown, leaving the site enabled.
            if(selAuthList.getAuthorization(site_id)!=null && selAuthList.getAuthorization(site_id).size()>0){
                sitesTable.getModel().setValueAt(!checked, pos, col);
                errorDialog(ResourceManager.getString("Dialog.error.cancelAssignedAuthorizations"));
                return;
            }
            selAuthList.disableSite(site_id);
            setPropertyChanged(true);
        }
    }

    @Override
    public void setValue(Object value) {
        AuthorizationsList authList = (AuthorizationsList) value;
        // Backs up the incoming list first; getValue later merges edits into that original.
        backup(authList);
	addSites(authList);
        setAuthorizations(authList);
        this.selectFirstRow();
        this.refreshLists();
    }

	protected void addSites(AuthorizationsList authList){
        DefaultTableModel  dtm = (DefaultTableModel)this.sitesTable.getModel();
        dtm.setRowCount(0);
        if(this.sites == null){
            return;
        }

        for(BaseDescriptor siteToAdd : WithDescriptionOrderBeanComboEditor.orderDescriptorsWithoutAny(
        (short) 13, sites)){
            Object[] objArray = new Object[] {siteToAdd};
            dtm.addRow(objArray);
        }
    }

    @Override
    public Object getValue() {
        // Returns the original list after the merge, not a copy.
        this.mergeSelectedWithOriginal();
        return this.originalAuthList;
    }

    protected void setRenderersEnabled(boolean enabled) {
        ((CheckSitesTable)this.sitesTable).setRenderersEnabled(enabled);
    }

}
