package axs.gui.bean.editors.varied;

import axs.gui.listener.BeanTableMouseListener;
import axs.gui.managers.ServiceManager;
import axs.gui.swing.AxsTable;
import axs.gui.util.GuiLogger;
import axs.gui.util.renderer.BeanLargeTableCellRenderer;
import axs.wsm.beans.AuthorizationsList;
import axs.wsm.descriptor.Descriptor;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;

public class LdaGroupAuthorizationsEditor extends AuthorizationsEditor
		implements ListSelectionListener {

	private JPanel panel; // main panel
	protected AxsTable sitesTable; // list of sites
	protected Collection sites; // list of site descriptors
	private TableCellRenderer tableRenderer;
	private static final int SITE_COLUMN = 0;
	
	public void build() {
		super.build();
		
		// Create the sites list
		loadSites();
		buildSitesTable();
		addSites();
		
		// Refresh the selection list
		refreshLists();
		
		// Build the main panel
		panel = new JPanel();
		panel.setLayout(new GridBagLayout());
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.fill = GridBagConstraints.BOTH;
		gbc.insets.top = 0;
		gbc.insets.bottom = 0;
		panel.add(new JScrollPane(sitesTable), gbc);
		gbc.gridx = 0;
		gbc.gridy = 1;
		gbc.fill = GridBagConstraints.BOTH;
		gbc.insets.top = 5;
		gbc.insets.left = 0;
		gbc.insets.bottom = 0;
		gbc.insets.right = 0;
		panel.add(doubleList, gbc);
		
	}

	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		setRenderersEnabled(enabled);
	}

	/** Enables the cell renderers */
	protected void setRenderersEnabled(boolean enabled) {
		if (tableRenderer!=null)
			((BeanLargeTableCellRenderer) tableRenderer).setEnabled(enabled);
	}
	
	/** Load from database the list of all sites */
	protected void loadSites() {
		GuiLogger.debug(LdaGroupAuthorizationsEditor.class, "load sites");
		sites = new ArrayList();
		try {
			sites = ServiceManager.instance().readDescriptor((short) 13);
		} catch (Exception e) {
			GuiLogger.error(LdaGroupAuthorizationsEditor.class, "unable to read sites");
			GuiLogger.printEx(e);
		}
	}

	/** Builds the sites user interface list */
	protected void buildSitesTable() {
		sitesTable = new AxsTable(new SitesTableModel(this, null));
		tableRenderer = new BeanLargeTableCellRenderer();
		sitesTable.getColumnModel().getColumn(SITE_COLUMN).setCellRenderer(tableRenderer);
		sitesTable.getSelectionModel().addListSelectionListener(this);
		BeanTableMouseListener listener = new BeanTableMouseListener(sitesTable);
		sitesTable.addMouseListener(listener);
		sitesTable.addMouseMotionListener(listener);
		addSites(); 
	}

	/** Returns the panel for the ui */
	public JComponent getComponentEditor() {
		return panel;
	}
	
	/** Called to set the object */
	public void setValue(Object value) {
		AuthorizationsList uas = (AuthorizationsList) value;
		uas.removeEmptySites(); // removes unnecessary sites
		backup(uas);
		setAuthorizations(uas); // set lists with uas
		selectFirstRow();
	}
	
	/** Adds the sites to the site list */
	private void addSites() {
		DefaultTableModel model = (DefaultTableModel) sitesTable.getModel();
		model.setRowCount(0);
		if (sites == null)
			return;
		for (Iterator i = sites.iterator(); i.hasNext(); ) {
			Descriptor site = (Descriptor) i.next();
			model.addRow(new Object[] {site});
		}
	}

	/** Selects the first row in the sites table */
	protected void selectFirstRow() {
		ListSelectionModel selModel = sitesTable.getSelectionModel();
		if ((selModel.getMinSelectionIndex() == -1) && (sitesTable.getModel().getRowCount() > 0))
			selModel.setSelectionInterval(0, 0);
	}

	/** Gets the currently selected site or 0 */
	protected int getSelectedSite() {
		ListSelectionModel selModel = sitesTable.getSelectionModel();
		if (!selModel.isSelectionEmpty()) {
			int index = selModel.getMinSelectionIndex();
			 return  ((Descriptor) sitesTable.getModel().getValueAt(index, SITE_COLUMN)).getId();
		}
		return 0;
	}

	/** On position change, refresh the list entries */
	public void valueChanged(ListSelectionEvent e) {
		if (e.getValueIsAdjusting())
			return;
		refreshLists();
	}
}
