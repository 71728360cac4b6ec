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

/**
 * Card Range Authorizations Editor.
 *
 */
@SuppressWarnings({"serial", "unchecked"})
public class CardRangeAuthorizationsEditor extends AuthorizationsEditor
  implements ListSelectionListener {
  /** Component panel editor */
  private JPanel panel;
  
  /** Table of sites */
  protected AxsTable sitesTable;
  
  /** List of sites */
  protected Collection sites;
  
  /** Table cell renderer */
  private TableCellRenderer tableRenderer;
  
//------------------
//Various CONSTANTS
//------------------
  private static final int SITE_COLUMN = 0;

//-----------------------
//Infrastructure methods
//-----------------------
  /**
   * {@inheritDoc}
   */
  @Override
  public void build() {
    super.build();
    
    loadSites();
    buildSitesTable();
    addSites();
    refreshLists();
    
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
  
  /**
   * {@inheritDoc}.
   * It also set the display of backgrounds when enabling / disabling the component.
   */
  @Override
  public void setEnabled(boolean b) {
    super.setEnabled(b);
    setRenderersEnabled(b); // set the background colors
  }

  /**
   * Set the display of cell's backgrounds according to the status of the table.
   * @param enabled true when table is enabled
   */
  protected void setRenderersEnabled(boolean enabled) {
    if(tableRenderer != null) 
      ((BeanLargeTableCellRenderer) tableRenderer).setEnabled(enabled);
  }

  /**
   * Load sites from database.
   */
  protected void loadSites() {
    // Read the list of sites
    GuiLogger.debug(CardRangeAuthorizationsEditor.class, "load sites");
    sites = new ArrayList();
    try {sites = ServiceManager.instance().readDescriptor((short) 13);}
    catch (Exception e) {
      GuiLogger.error(CardRangeAuthorizationsEditor.class, "unable to read sites");
      GuiLogger.printEx(e);
    }
  }
  
  /**
   * Build table of sites.
   */
  protected void buildSitesTable() {
    sitesTable = new AxsTable(new SitesTableModel());
    tableRenderer = new BeanLargeTableCellRenderer();
    
    sitesTable.getColumnModel().getColumn(SITE_COLUMN).setCellRenderer(tableRenderer);
    sitesTable.getSelectionModel().addListSelectionListener(this);
    
    BeanTableMouseListener mouseListener = new BeanTableMouseListener(sitesTable);
    sitesTable.addMouseListener(mouseListener);
    sitesTable.addMouseMotionListener(mouseListener);
    addSites();
  }  
  
  /**
   * {@inheritDoc}
   */
  @Override
  public JComponent getComponentEditor() {
    return panel;
  }
  
  /**
   * Initialize the <code>Access Rule</code> Editor.
   * @param value AuthorizationList to fill in.
   * Set the value of editor.
   */
  @Override
  public void setValue(Object value) {
    AuthorizationsList list = (AuthorizationsList) value;
    list.removeEmptySites();
    backup(list);
    setAuthorizations(list);
    // The first row is selected by default
    selectFirstRow();
  }
  
  /**
   * Add all sites in the table.
   */
  private void addSites() {
    DefaultTableModel formModel = (DefaultTableModel) sitesTable.getModel();    
    formModel.setRowCount(0);
    if(sites == null)
      return;
    Descriptor site;
    Iterator<Descriptor> it = sites.iterator();
    while (it.hasNext()) {
      site = it.next();
      formModel.addRow(new Object[] {site});
    }
  }
  
  /** 
   * Selects the first row of the table if nothing is selected.
   */
  protected void selectFirstRow() {
    ListSelectionModel rowSM = sitesTable.getSelectionModel();
    int selectedRow = rowSM.getMinSelectionIndex();
    if(selectedRow == -1) { // Nothing selected
      int rows = sitesTable.getModel().getRowCount();
      if(rows > 0) // Select first row by default
        rowSM.setSelectionInterval(0, 0);  
    }
  }
    
  @Override
  protected int getSelectedSite() {
    ListSelectionModel rowSM = sitesTable.getSelectionModel();    
    if(!rowSM.isSelectionEmpty()) { // Determine selected site
      int selectedRow = rowSM.getMinSelectionIndex();
      Descriptor descSite = (Descriptor) sitesTable.getModel().getValueAt(selectedRow, 0);
      return descSite.getId();
    }
    return 0;
  }
    
//-------------------------------------------
//Inherited from the ListSelectListener class
//-------------------------------------------  
  /**
   * {@inheritDoc}
   */
  @Override
  public void valueChanged(ListSelectionEvent e) {
    if(e.getValueIsAdjusting())
      return;
    
    refreshLists();
  }
}
