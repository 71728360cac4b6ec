/*
 * Shows a window listing the people present in one zone counter's zone, in a sortable table whose
 * columns are hidden or shown according to the saved presence-zone settings. The constructor
 * builds the table, loads rows for the filter's user ids, restores the window geometry stored
 * under a key built from the bean name, and shows the window. When dynamic, the frame then
 * registers with ServiceManager. Each event carrying its bean's id makes it fetch a fresh id list
 * from the remote bean, rebuild the filter, and clear and refill the table. Closing the window
 * saves the geometry and, when dynamic, unregisters.
 */
package axs.gui.wsmzonecounter;

import axs.client.event.WsmZoneCounterEvent;
import axs.client.event.WsmZoneCounterEventListener;
import axs.gui.apps.analyser.results.RowDescriptor;
import axs.gui.components.table.SortableTable;
import axs.gui.components.table.SortableTableModel;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.presents.PresencesZoneFrame;
import axs.gui.presents.PresencesZoneRowDescriptor;
import axs.gui.presents.PresencesZoneTableModel;
import axs.gui.util.GuiLogger;
import axs.gui.util.LocalProperties;
import axs.gui.util.LocaleUtils;
import axs.gui.util.PresentsZoneSettings;
import axs.gui.util.TypedIdItem;
import axs.gui.util.renderer.BeanTableCellRenderer;
import axs.gui.util.renderer.DateTableCellRenderer;
import axs.gui.util.renderer.TypedIdItemTableCellRenderer;
import axs.wsm.beans.ExtWsmZoneCounterBean;
import axs.wsm.data.query.PresencesZoneFilter;
import axs.wsm.descriptor.Descriptor;
import axs.wsm.descriptor.PresencesZoneDescriptor;

import java.awt.Dimension;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

public class WsmZoneCounterPresentsPanel extends JFrame implements WindowListener,WsmZoneCounterEventListener{
	
	private static final long serialVersionUID = 7478687419277879740L;
	/**
	 * Replaced with a new filter on every event-driven update, so after the first event it no
	 * longer refers to the constructor's argument.
	 */
	private PresencesZoneFilter filter;
	private DefaultTableModel resultsTableModel;
	private JTable resultsTable;
	/**
	 * Forms the suffix of the LocalProperties key for window geometry; it is empty when no bean is
	 * given.
	 */
	private String name;
	/**
	 * When true, the frame listens for zone counter events from construction until the window is
	 * closing.
	 */
	private boolean dynamic;
	private ExtWsmZoneCounterBean bean;
	/**
	 * Chooses the refresh path: true reads the zone id list, in which 0 marks an unknown user, and
	 * false reads the plain id list.
	 */
	private boolean fromField;
	
	public WsmZoneCounterPresentsPanel(PresencesZoneFilter filter,ExtWsmZoneCounterBean bean,boolean fromField,boolean dynamic) throws RemoteException{
		this.filter = filter;
		if(bean != null){
			this.name = bean.getName();
		}
		else{
			this.name = "";
		}
		this.bean = bean;
		this.fromField = fromField;
		// Registration comes after build, so events are handled only once the table exists and
		// holds its first rows.
		build();
		this.dynamic = dynamic;
		if(dynamic){
			GuiLogger.debug(getClass(), "Register to receive wsmzonecounter event ");
			ServiceManager.instance().register(this);
		}
	}

	private void build() throws RemoteException {

		JScrollPane pane = createTablePanel();		
		add(pane);
		
		// Mutates the caller's filter: the all-companies and all-sites flags follow the current
		// user's rights before the first query.
		filter.setAllCompanies(ServiceManager.instance().hasRight((short) 18, "printPresences.presencesAllCompanies"));
		filter.setAllSites(ServiceManager.instance().hasRight((short) 18, "printPresences.presencesAllSites")); 
			
		Collection descriptors = new ArrayList();
		// With no user ids the remote read is skipped and the empty list leaves the table empty.
		if (filter.getUserId().length != 0){
			descriptors = ServiceManager.instance().readDescriptor((short) 127, filter);
		}

		fillTable(resultsTableModel, descriptors);	        
		
		Dimension defPreferredSize = pane.getPreferredSize();
		// Integer.MIN_VALUE means nothing is stored for this key. On a first open the frame sits
		// at (0,0) with the scroll pane's preferred size of 600x200; later opens reuse what
		// windowClosing saved.
		int x = LocalProperties.getWindowPositionX("wsmzonecounter_"+name) == Integer.MIN_VALUE ? 0 : LocalProperties.getWindowPositionX("wsmzonecounter_"+name);
		int y = LocalProperties.getWindowPositionY("wsmzonecounter_"+name) == Integer.MIN_VALUE ? 0 : LocalProperties.getWindowPositionY("wsmzonecounter_"+name);
		int width = LocalProperties.getWindowWidth("wsmzonecounter_"+name) == Integer.MIN_VALUE ? defPreferredSize.width: LocalProperties.getWindowWidth("wsmzonecounter_"+name);
		int height = LocalProperties.getWindowHeight("wsmzonecounter_"+name) == Integer.MIN_VALUE ? defPreferredSize.height : LocalProperties.getWindowHeight("wsmzonecounter_"+name);
		setLocation(x,y);
		setPreferredSize(new Dimension(width,height));
		// pack runs after setPreferredSize, so the restored width and height decide the packed
		// size.
		pack();
		addWindowListener(this);
		setAlwaysOnTop(true);
		setVisible(true); 
        
        
	}
	
	
	
	/**
	 * Creates the model and table, installs renderers for dates, typed ids and descriptors, and
	 * hides columns. Columns 0 and 7 are always hidden; each other listed column is hidden only
	 * when its setting is off.
	 */
	private JScrollPane createTablePanel() {

		resultsTableModel = new PresencesZoneTableModel();
		// The cast needs PresencesZoneTableModel to be a SortableTableModel.
		resultsTable = new SortableTable((SortableTableModel) resultsTableModel);
		
		resultsTable.setDefaultRenderer(Date.class, new DateTableCellRenderer(LocaleUtils.getInstance(6)));
		resultsTable.setDefaultRenderer(TypedIdItem.class, new TypedIdItemTableCellRenderer());
		resultsTable.setDefaultRenderer(Descriptor.class, new BeanTableCellRenderer());
		
		//	disable the extra fields
		disableResultTableColumn(0);
		disableResultTableColumn(7);
		
		// getSettings is called again for each check, so the settings are loaded once per column
		// test.
		if(!getSettings().isShowWsmUnWelcomeField()){
			disableResultTableColumn(10);
		}	
		
		if(!getSettings().isShowWsmAllowedField()){
			disableResultTableColumn(11);
		}
	
		if(!getSettings().isShowWsmSafetyField()){
			disableResultTableColumn(12);
		}
		if(!getSettings().isShowWsmForcedSafetyField()){
			disableResultTableColumn(13);
		}
		if(!getSettings().isShowWsmAssemblyPointNameField()){
			disableResultTableColumn(14);
		}
		if(!getSettings().isShowWsmUserSubjectField()){
			disableResultTableColumn(15);
		}
		if(!getSettings().isShowWsmIdemployField()){
			disableResultTableColumn(16);
		}
		if(!getSettings().isShowWsmIdcompanyField()){
			disableResultTableColumn(17);
		}
		if(!getSettings().isShowWsmIdsubcompField()){
			disableResultTableColumn(18);
		}
		if(!getSettings().isShowWsmEmergencyManagerField()){
			disableResultTableColumn(19);
		}
		if(!getSettings().isShowWsmPersonToAssistField()){
			disableResultTableColumn(20);
		}
		if(!getSettings().isShowWsmFirstAidOfficerField()){
			disableResultTableColumn(39);
		}
		if(!getSettings().isShowWsmZoneCounterUserField()){
			disableResultTableColumn(1);
		}
		if(!getSettings().isShowWsmZoneCounterIdentifierField()){
			disableResultTableColumn(2);
		}
		if(!getSettings().isShowWsmZoneCounterUserTypeField()){
			disableResultTableColumn(3);
		}
		if(!getSettings().isShowWsmZoneCounterUserTypologyField()){
			disableResultTableColumn(4);
		}
		if(!getSettings().isShowWsmZoneCounterCompanyExtField()){
			disableResultTableColumn(5);
		}
		if(!getSettings().isShowWsmZoneCounterDateField()){
			disableResultTableColumn(6);
		}
		if(!getSettings().isShowWsmZoneCounterBuildingField()){
			disableResultTableColumn(8);
		}
		if(!getSettings().isShowWsmZoneCounterPhoneNumberField()){
			disableResultTableColumn(9);
		}
		if(!getSettings().isShowWsmUserFunctional_0_Field()){
			disableResultTableColumn(21);
		}
		if(!getSettings().isShowWsmUserFunctional_1_Field()){
			disableResultTableColumn(22);
		}
		if(!getSettings().isShowWsmUserFunctional_2_Field()){
			disableResultTableColumn(23);
		}
		if(!getSettings().isShowWsmUserFunctional_3_Field()){
			disableResultTableColumn(24);
		}
		if(!getSettings().isShowWsmUserFunctional_4_Field()){
			disableResultTableColumn(25);
		}
		if(!getSettings().isShowWsmUserFunctional_5_Field()){
			disableResultTableColumn(26);
		}
		if(!getSettings().isShowWsmUserFunctional_6_Field()){
			disableResultTableColumn(27);
		}
		if(!getSettings().isShowWsmUserFunctional_7_Field()){
			disableResultTableColumn(28);
		}
		if(!getSettings().isShowWsmUserFunctional_8_Field()){
			disableResultTableColumn(29);
		}
		if(!getSettings().isShowWsmUserFunctional_9_Field()){
			disableResultTableColumn(30);
		}
		if(!getSettings().isShowWsmUserOrganizational_0_Field()){
			disableResultTableColumn(31);
		}
		if(!getSettings().isShowWsmUserOrganizational_1_Field()){
			disableResultTableColumn(32);
		}
		if(!getSettings().isShowWsmUserOrganizational_2_Field()){
			disableResultTableColumn(33);
		}
		if(!getSettings().isShowWsmUserOrganizational_3_Field()){
			disableResultTableColumn(34);
		}
		if(!getSettings().isShowWsmUserOrganizational_4_Field()){
			disableResultTableColumn(35);
		}
		if(!getSettings().isShowWsmUserOrganizational_5_Field()){
			disableResultTableColumn(36);
		}
		if(!getSettings().isShowWsmUserOrganizational_6_Field()){
			disableResultTableColumn(37);
		}
		if(!getSettings().isShowWsmUserOrganizational_7_Field()){
			disableResultTableColumn(38);
		}

		// The 600x200 preferred size is the fallback window size in build when no geometry is
		// stored.
		JScrollPane pane = new JScrollPane(resultsTable);
		pane.setPreferredSize(new Dimension(600, 200));
		
		return pane;
	}
	
	
	/**
	 * Does nothing for a null model or collection. Each element must be a PresencesZoneDescriptor.
	 * Its row descriptor's values are copied column by column into a new row, so the row width
	 * follows the row descriptor's column count.
	 */
	private void fillTable(DefaultTableModel tableModel, Collection descriptors) {		
		if ((tableModel == null) || (descriptors == null)) {
			return;
		}
		
		for (Iterator iter = descriptors.iterator(); iter.hasNext();) {
			PresencesZoneDescriptor desc = (PresencesZoneDescriptor) iter.next();
			RowDescriptor rd = new PresencesZoneRowDescriptor(desc,PresencesZoneRowDescriptor.parentClass.WSM_ZONE_COUNTER_PRESENT_PANEL);
			Object[] row = new Object[rd.getColumnCount()];
			for (int i = 0; i < row.length; ++i) { row[i] = rd.getValueAt(i); }
			tableModel.addRow(row);
		}
	}
	
	/**
	 * Removes rows from last to first, so removing one row never shifts the index of a row still
	 * to be removed.
	 */
	private void clearTable(DefaultTableModel tableModel) {
		int rowCount = tableModel.getRowCount();
		if (rowCount > 0) {	
			for (int i = rowCount - 1; i > -1; i--) {
				tableModel.removeRow(i);
			}
		}
	}
	
	/**
	 * Hides a column by making its widths zero and its size fixed instead of removing it. Model
	 * column indexes stay the same, so the fixed indexes used in createTablePanel remain valid.
	 */
	private void disableResultTableColumn(int index) {
		resultsTable.getColumnModel().getColumn(index).setMinWidth(0);
		resultsTable.getColumnModel().getColumn(index).setMaxWidth(0);
		resultsTable.getColumnModel().getColumn(index).setPreferredWidth(0);
		resultsTable.getColumnModel().getColumn(index).setResizable(false);
	}
	
	public void windowOpened(WindowEvent e) { }
	
	/**
	 * Saves the position and size under the same key that build reads, so the next frame with the
	 * same bean name opens where this one closed.
	 */
	public void windowClosing(WindowEvent e) { 
		LocalProperties.setWindowPositionX("wsmzonecounter_" + name,getX());
		LocalProperties.setWindowPositionY("wsmzonecounter_" + name,getY());
		LocalProperties.setWindowWidth("wsmzonecounter_" + name,getWidth());
		LocalProperties.setWindowHeight("wsmzonecounter_" + name,getHeight());
		
		if(dynamic){
			GuiLogger.debug(getClass(), "Unregister to receive wsmzonecounter event ");
			// Matches the register call made in the constructor for dynamic frames.
			ServiceManager.instance().unregister(this);
		}

	}
	
	private PresentsZoneSettings getSettings(){
		// Loads the settings stored under PRESENTS_ZONE_NAME and passes a fresh
		// PresentsZoneSettings along with the name.
		return (PresentsZoneSettings) ServiceManager.instance().loadSettings(PresentsZoneSettings.PRESENTS_ZONE_NAME,new PresentsZoneSettings());		
	}
	
	public void windowClosed(WindowEvent e) { }
	public void windowIconified(WindowEvent e) { }
	public void windowDeiconified(WindowEvent e) { }
	public void windowActivated(WindowEvent e) { }
	public void windowDeactivated(WindowEvent e) { }

	@Override
	public void receiveWsmZoneCounterEvent(WsmZoneCounterEvent event) {
		GuiLogger.debug(getClass(), "Get Event " + event);
		if(event.getBeanId() != bean.getId()){
			return;
		}
		if(fromField) {
			updateFromField();
		}
		else {
			updateFromTransaction();
		}
	}
	
	/**
	 * Asks the remote bean for its id list by method name, turns it into a print filter, and
	 * reloads the table. The title's count is the size of the returned list, not the number of
	 * rows loaded.
	 */
	private void updateFromTransaction() {
		try {
			GuiLogger.debug(getClass(), "updateFromTransaction");
			List usersList = (List)ServiceManager.instance().executeRemoteMethod(bean.getId(), (short) 192, "getIdsList", null);
			// The new filter replaces the field, so later refreshes do not reuse the constructor's
			// rights flags.
			filter = PresencesZoneFrame.createFilterForWsmZoneCounterPrint(usersList);
			clearTable(resultsTableModel);
			Collection descriptors = new ArrayList();
			if (filter.getUserId().length != 0){
				descriptors = ServiceManager.instance().readDescriptor((short) 127, filter);
			}
			GuiLogger.debug(getClass(), "knowns " + descriptors.size());
			fillTable(resultsTableModel, descriptors);
			setTitle(bean.getName() + " " + bean.getDescription() + " " +  ResourceManager.getString("Wsmzonecounter.knowns") + usersList.size());		
		} catch (RemoteException e) {
			// A RemoteException is only logged, and the frame keeps listening for later events.
			GuiLogger.error(getClass(), " ", e);
		}
	}
	
	
	/**
	 * Splits the remote zone id list into known and unknown entries and queries only the known
	 * ones. For [5, 0, 7, 0], knowns holds 5 and 7 and unknowns holds two zeros, so the table gets
	 * rows for users 5 and 7 and the title shows 2 known and 2 unknown.
	 */
	private void updateFromField() {
		GuiLogger.debug(getClass(), "updateFromField");
		int zoneIdList[];
		try {
			zoneIdList = (int[])ServiceManager.instance().executeRemoteMethod(bean.getId(), (short) 192, "getZoneIdsList", null);
			ArrayList knowns = new ArrayList();
			ArrayList unknowns = new ArrayList();
			// an id of 0 marks an unknown user
			for(int i : zoneIdList) {
				if(i == 0) {
					unknowns.add(i);
				}
				else {
					knowns.add(i);
				}
			}
			GuiLogger.debug(getClass(), "knowns " + knowns.size() + " unknowns " + unknowns.size());
			// Autoboxed Integer ids go into the filter builder; the zeros are left out, so unknown
			// users get no rows.
			filter = PresencesZoneFrame.createFilterForWsmZoneCounterPrint(knowns);
			clearTable(resultsTableModel);
			Collection descriptors = new ArrayList();
			if (filter.getUserId().length != 0){
				descriptors = ServiceManager.instance().readDescriptor((short) 127, filter);
			}
			fillTable(resultsTableModel, descriptors);
			// Unknown users appear only as a count in the title, because the table has no row for
			// them.
			setTitle(bean.getName() + " " + bean.getDescription() + " " +  ResourceManager.getString("Wsmzonecounter.knowns") + knowns.size() + "; " + ResourceManager.getString("Wsmzonecounter.unKnowns") + unknowns.size());		
		} catch (RemoteException e) {
			GuiLogger.error(getClass(), " ", e);
		}
	
	}
	
	

}
