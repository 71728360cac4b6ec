/*
 * Edits an EventsConfiguration as a table with one row for each status info of the bean's type.
 * build() loads the event-type and action descriptor lists, filters and sorts the infos into the
 * info array and the fieldEvent bit set, and then buildTable() sets up renderers, editors and
 * widths for each column. setValue() fills the rows by looking up each info id in the
 * configuration's arrays, and getValue() builds a new configuration from the rows. Action and trap
 * columns are set up and read back only when their visibility flags are on; build() turns those
 * flags off for WSM-controllable bean types. arm() registers the editor as a model listener so
 * that edits mark the property changed, and destroy() removes the listeners and releases the table
 * and model.
 */
package axs.gui.bean.editors.varied;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.components.table.SelectableTextCellEditor;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.swing.AxsTabbedSplitTable;
import axs.gui.swing.AxsTable;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiProperties;
import axs.gui.util.GuiUtils;
import axs.gui.util.IdItem;
import axs.gui.util.VisibilityUtils;
import axs.gui.util.editor.BeanComboCellEditor;
import axs.gui.util.editor.IdItemComboCellEditor;
import axs.gui.util.renderer.BeanComboTableCellRenderer;
import axs.gui.util.renderer.CheckboxDescriptorTableCellRenderer;
import axs.gui.util.renderer.IdItemComboTableCellRenderer;
import axs.gui.util.renderer.IdItemTableCellRenderer;
import axs.object.beans.EventsConfiguration;
import axs.object.status.Status;
import axs.object.status.StatusInfo;
import axs.object.status.StatusUtils;
import axs.wsm.beans.BeanUtils;
import axs.wsm.descriptor.BaseDescriptor;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionListener;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
import java.util.Collection;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableColumn;

public class EventsEditor extends PropertyEditor implements TableModelListener {
	
	/**
	 * These indexes must match the order of the values in each row array built by setValue() and
	 * the columns of EventsTableModel.
	 */
	public static final int COLUMN_ENABLED            = 0;
    public static final int COLUMN_EVENT              = 1;
    public static final int COLUMN_SEND               = 2;
    public static final int COLUMN_PRIORITY           = 3;
    public static final int COLUMN_TYPOLOGY           = 4;
    public static final int COLUMN_ACTION_ON_EMISSION = 5;
    public static final int COLUMN_ACTION_ON_RETURN   = 6;
    public static final int COLUMN_TRAP_ON_EMISSION   = 7;
    public static final int COLUMN_TRAP_ON_EMISSION_OID = 8;
    public static final int COLUMN_TRAP_ON_RETURN     = 9;
    public static final int COLUMN_TRAP_ON_RETURN_OID = 10;
    
    /**
     * Stands in for any descriptor that cannot be found, so typology and action cells are never
     * null and getValue() can call getId() on them.
     */
    private final BaseDescriptor dummy = GuiUtils.getNoneDummyDescriptor();
    
    private EventsTableModel tableModel;
    private AxsTable table;
    private Collection eventTypes;
    private Collection actions;
    /**
     * One item per status info shown, in sorted order. Each item's id indexes the per-event arrays
     * of EventsConfiguration.
     */
    private IdItem[] info;
    /**
     * Has a bit set for each shown info index that is not managed by the server. It is passed to
     * the table model.
     */
    private BitSet fieldEvent;
    private JPanel panel;
    private JButton templateButton;
    private DataResetter dataResetterListener;
    private ActionListener templateButtonListener;
    
    /**
     * These start from the user's right and the SNMP setting when the editor is constructed;
     * build() can only turn them off.
     */
    boolean actionVisibility = VisibilityUtils.hasViewRight((short) 25);
    boolean trapVisibility = GuiUtils.isSnmpEnabled(); 

	/**
	 * Package-private access to the table for helper classes; it is null before build() and after
	 * destroy().
	 */
	AxsTable getTable(){
		return table;
	}

	//*******************************
	private ArrayList getDescriptors(short type) {
        // Returns an empty list when the service returns null or fails remotely (the failure is
        // logged), so the combo columns still get a valid, if empty, source.
        ArrayList descriptors = new ArrayList();
        try {
            Collection res = ServiceManager.instance().readDescriptor(type);
            if (res != null)
                descriptors.addAll(res);
        }
        catch (RemoteException e) {
            GuiLogger.printEx(e);
        }
        return descriptors;
    }

	//*******************************
	@Override
	public void build() {
        super.build();

        // These flags must be final before buildTable(), setValue() and getValue() run, because
        // all three branch on them.
        actionVisibility = actionVisibility && !BeanUtils.isWsmControllable(getBeanType());
        trapVisibility = trapVisibility && !BeanUtils.isWsmControllable(getBeanType());
        
        eventTypes = getDescriptors((short) 55);
        actions = getDescriptors((short) 25);

		Status beanStatus = StatusUtils.getStatus(getBeanType());
		StatusInfo[] si = beanStatus.getInfo();
		StatusInfo[] siex = beanStatus.getInfoDontShow();
		// BitSet grows when needed, so indexes from getIndex() that exceed si.length are still
		// stored.
		fieldEvent = new BitSet(si.length);
		ArrayList infoList = new ArrayList();
		// When there are hidden infos, each info not managed externally is compared by toString()
		// with every hidden entry, and any match drops it. For example, infos A, B, C with hidden
		// B give rows A and C. With no hidden infos, every info not managed externally is kept.
		if (siex.length > 0) {
			for (int i=0; i<si.length; i++) {
				if (!si[i].isManagedExternally()) {
	                boolean add = true;
	                for (int n=0; n<siex.length; n++) {
	                	try {
	                		if (si[i].toString().equals(siex[n].toString())) {
	                			add = false;
	                			break;
	                		}
	                	}
	                	catch (Exception ex) {
	                		// A failed comparison is logged and skipped, so the info is still
	                		// added unless another hidden entry matches it.
	                		GuiLogger.printEx(ex);
	                	}
	                }
	                if (add) {
	                    infoList.add(new IdItem(si[i].getIndex(), ResourceManager.getString(si[i].getLabel())));
	                    fieldEvent.set(si[i].getIndex(), !si[i].isManagedByServer());
	                }
				}
			}
		}
		else {
			for (int i=0; i<si.length; i++) {
				if (!si[i].isManagedExternally()) {
	                infoList.add(new IdItem(si[i].getIndex(), ResourceManager.getString(si[i].getLabel())));
	                fieldEvent.set(si[i].getIndex(), !si[i].isManagedByServer());
				}
			}
		}
		info = (IdItem[])infoList.toArray(new IdItem[0]);
		// Row order follows IdItem's natural ordering, not the order of the status infos.
		Arrays.sort(info);
		
		buildTable();

		panel = new JPanel(new BorderLayout());
        JScrollPane scrollpane = new JScrollPane(table);
        // The main tab wraps the whole scroll pane. A second tab for the four trap columns is
        // added only when trap visibility is on.
        AxsTabbedSplitTable fixedCols = new AxsTabbedSplitTable(2, ResourceManager.getString("eventsPanel.tabLabel.main"), scrollpane);
        if(trapVisibility)fixedCols.addTab(ResourceManager.getString("eventsPanel.tabLabel.snmp"), new int[]{COLUMN_TRAP_ON_EMISSION, COLUMN_TRAP_ON_EMISSION_OID, COLUMN_TRAP_ON_RETURN, COLUMN_TRAP_ON_RETURN_OID});
        
        panel.add(fixedCols.getTabbedPane(), BorderLayout.NORTH);
        // The fixed-column table has its own header, so it needs its own resetter bound to the
        // same model.
        fixedCols.getFixedTable().getTableHeader().addMouseListener(new FixedDataResetter(fixedCols.getFixedTable(), tableModel));
        
        // The template button appears only in debug mode with the required view right. With no
        // bean yet, an empty configuration is loaded so the table has rows to fill from a
        // template.
        if (GuiProperties.isDebug() && VisibilityUtils.hasViewRight((short) 61)) {
            this.templateButtonListener = new EventsEditorClosure(this);
            this.templateButton = new JButton(ResourceManager.getString("loadFromTemplate"));
            this.templateButton.setPreferredSize(new Dimension(this.templateButton.getPreferredSize().width, 25));
            this.templateButton.addActionListener(templateButtonListener);
            JPanel p = new JPanel(new FlowLayout(FlowLayout.CENTER));
            p.add(this.templateButton);
            panel.add(p, BorderLayout.SOUTH);
            if (getBean() == null) {
                setValue(new EventsConfiguration());
            }
        }
	}

	//********************************
	private void buildTable() {
		// The same flags given to the model decide below which columns get editors and renderers.
		tableModel = new EventsTableModel(fieldEvent, actionVisibility, trapVisibility);
		table = new AxsTable(tableModel);
      table.setPreferredScrollableViewportSize(new Dimension(600, 600));
		
		//COLUMN_ENABLED...
		TableColumn column = table.getColumnModel().getColumn(COLUMN_ENABLED);
		column.setCellRenderer(new CheckboxDescriptorTableCellRenderer());
        if (GuiProperties.isDebug()) {
        	column.setPreferredWidth(50);
        	column.setMinWidth(50);
        	column.setMaxWidth(50);
        }
        else { //hides the column.. but still maintains all the functionalities
        	// A width of zero hides the column, but its values stay in the model and getValue()
        	// still reads them.
        	column.setPreferredWidth(0);
        	column.setMinWidth(0);
        	column.setMaxWidth(0);
        }
        
		//COLUMN_EVENT
		column = table.getColumnModel().getColumn(COLUMN_EVENT);
		column.setCellRenderer(new IdItemTableCellRenderer());
		column.setPreferredWidth(200);
        column.setMinWidth(50);

        //COLUMN_SEND...
		column = table.getColumnModel().getColumn(COLUMN_SEND);
		column.setCellRenderer(new CheckboxDescriptorTableCellRenderer());
        column.setPreferredWidth(50);
        column.setMinWidth(50);
        column.setMaxWidth(50);
				
		//COLUMN_PRIORITY...
		column = table.getColumnModel().getColumn(COLUMN_PRIORITY);
		column.setCellEditor(new IdItemComboCellEditor(GuiUtils.getEventPriorityItems()));
		column.setCellRenderer(new IdItemComboTableCellRenderer(GuiUtils.getEventPriorityItems()));
        column.setPreferredWidth(100);
        column.setMinWidth(50);
        column.setMaxWidth(100);

		//COLUMN_TYPOLOGY...
		column = table.getColumnModel().getColumn(COLUMN_TYPOLOGY);
		// The editor and renderer share one array, so the choices shown while editing match the
		// ones drawn.
		BaseDescriptor[] objs = GuiUtils.toArrayWithNone(eventTypes);
		column.setCellEditor(new BeanComboCellEditor(objs));
		column.setCellRenderer(new BeanComboTableCellRenderer(objs));
        column.setPreferredWidth(200);
        column.setMinWidth(50);
        
        //COLUMN_ACTION_ON_EMISSION and COLUMN_ACTION_ON_RETURN
        if (actionVisibility) {
        	//COLUMN_ACTION_ON_EMISSION...
    		column = table.getColumnModel().getColumn(COLUMN_ACTION_ON_EMISSION);
    		// Both action columns use this one array built from the action descriptors.
    		objs = GuiUtils.toArrayWithNone(actions);
    		column.setCellEditor(new BeanComboCellEditor(objs));
    		column.setCellRenderer(new ActionCellRenderer(this, objs));
        	column.setPreferredWidth(120);
        	column.setMinWidth(50);

        	//COLUMN_ACTION_ON_RETURN...
    		column = table.getColumnModel().getColumn(COLUMN_ACTION_ON_RETURN);
    		column.setCellEditor(new BeanComboCellEditor(objs));
    		column.setCellRenderer(new ActionCellRenderer(this, objs));
        	column.setPreferredWidth(120);
        	column.setMinWidth(50);
        }
        
        if (trapVisibility) {
	        //COLUMN_TRAP_ON_EMISSION...
	        column = table.getColumnModel().getColumn(COLUMN_TRAP_ON_EMISSION);
	        column.setCellRenderer(new CheckboxDescriptorTableCellRenderer());
	        column.setPreferredWidth(200);
	        column.setMinWidth(50);
	        //COLUMN_TRAP_ON_EMISSION_OID...
	        column = table.getColumnModel().getColumn(COLUMN_TRAP_ON_EMISSION_OID);
	        column.setCellEditor(new SelectableTextCellEditor());
	        column.setPreferredWidth(200);
	        column.setMinWidth(50);

	        //COLUMN_TRAP_ON_RETURN...
	        column = table.getColumnModel().getColumn(COLUMN_TRAP_ON_RETURN);
	        column.setCellRenderer(new CheckboxDescriptorTableCellRenderer());
	        column.setPreferredWidth(200);
	        column.setMinWidth(50);
			//COLUMN_TRAP_ON_RETURN_OID...
	        column = table.getColumnModel().getColumn(COLUMN_TRAP_ON_RETURN_OID);
	        column.setCellEditor(new SelectableTextCellEditor());
	        column.setPreferredWidth(200);
	        column.setMinWidth(50);
        }
        
        // Kept in a field so that destroy() can detach and destroy this same listener.
        dataResetterListener = new DataResetter(this, tableModel);
		table.getTableHeader().addMouseListener(dataResetterListener);
        table.getTableHeader().setResizingAllowed(true);
		table.getTableHeader().setToolTipText(ResourceManager.getString("eventsPanel.headerTooltip"));
	}

	//******************************
	@Override
	public JComponent getComponentEditor() {
		return panel;
	}

	//******************************
	@Override
    public void setReadOnly(boolean readOnly) {
        // The editor is enabled or disabled first; arm() is called only when it becomes editable,
        // and then the parent records the read-only state.
        setEnabled(!readOnly);
        
        if (!readOnly) arm();

        super.setReadOnly(readOnly);
    }

	//******************************
	@Override
    public void setEnabled(boolean enabled) {
		table.setEnabled(enabled);
		if (templateButton != null) templateButton.setEnabled(enabled);
	}

	//******************************
	@Override
	public void arm() {
		// The guard stops the editor from being registered twice, since setReadOnly(false) can
		// call arm() repeatedly.
		if (!isArmed()) {
	        tableModel.addTableModelListener(this);
		}
		super.arm();
	}
	
	//******************************
	@Override
	public void destroy() {
		// This mirrors arm(). After destroy() the table, model and resetter fields are null, so
		// the editor must not be used again.
		if (isArmed()) {
			tableModel.removeTableModelListener(this);
		}
		table.getTableHeader().removeMouseListener(dataResetterListener);
		if (templateButton != null) templateButton.removeActionListener(templateButtonListener);
		dataResetterListener.destroy();
		dataResetterListener = null;
		table.removeAll();
		table.destroy();
		tableModel = null;
		table = null;
		super.destroy();
	}

	//******************************
	public void tableChanged(TableModelEvent e) {
        //avoid updating propertyChanged if on trap columns
        if(e.getColumn() != COLUMN_TRAP_ON_EMISSION_OID && e.getColumn() != COLUMN_TRAP_ON_RETURN_OID)setPropertyChanged(true);
	}

	//******************************
	@Override
	public Object getValue() {
		// Always builds a new configuration from the current rows. Action ids are set only when
		// action columns are visible and trap flags only when trap columns are visible; otherwise
		// those entries keep the new object's defaults. The OID columns are not read back.
		EventsConfiguration ec = new EventsConfiguration();
		int id;
		for (int i=0; i<table.getRowCount(); i++) {
	        id = ((IdItem)tableModel.getValueAt(i, COLUMN_EVENT)).getId();
	        ec.setEnabled(id, ((Boolean)tableModel.getValueAt(i, COLUMN_ENABLED)).booleanValue());
	        ec.setSend(id, ((Boolean)tableModel.getValueAt(i, COLUMN_SEND)).booleanValue());
	        // The priority is stored as the byte value of the selected item's id.
	        ec.setPriority(id, (byte) ((IdItem)tableModel.getValueAt(i, COLUMN_PRIORITY)).getId());
	        ec.setTypeId(id, ((BaseDescriptor)tableModel.getValueAt(i, COLUMN_TYPOLOGY)).getId());
	        if (actionVisibility) {
	            ec.setOnEmission(id, ((BaseDescriptor)tableModel.getValueAt(i, COLUMN_ACTION_ON_EMISSION)).getId());
	            ec.setOnReturn(id, ((BaseDescriptor)tableModel.getValueAt(i, COLUMN_ACTION_ON_RETURN)).getId());
	        }
	        if (trapVisibility) {
	        	ec.setTrapEmission(id, (Boolean)tableModel.getValueAt(i, COLUMN_TRAP_ON_EMISSION));
	        	ec.setTrapReturn(id, (Boolean)tableModel.getValueAt(i, COLUMN_TRAP_ON_RETURN));
	        }
		}
		return ec;
	}

	//******************************
	@Override
	public void setValue(Object object) {
		EventsConfiguration ec = (EventsConfiguration)object;
		// The rows are cleared before refilling. Each info id is used as an index into every array
		// of the configuration, and the stored priority is used as an index into the priority
		// items, so those arrays must cover these values.
		tableModel.setRowCount(0);
		int id;
		for (int i=0; i<info.length; i++) {
	        id = info[i].getId();
	        // When find() matches no descriptor it gives null, which is replaced with the dummy
	        // descriptor below.
	        BaseDescriptor typology = (BaseDescriptor)GuiUtils.find(eventTypes, ec.getTypeId()[id]);
	        BaseDescriptor OnEmission = (BaseDescriptor)GuiUtils.find(actions, ec.getOnEmission()[id]);
	        BaseDescriptor OnReturn = (BaseDescriptor)GuiUtils.find(actions, ec.getOnReturn()[id]);
			tableModel.addRow(new Object[] {new Boolean(ec.getEnabled()[id]), //EventState
					                        info[i], //EventName
					                        new Boolean(ec.getSend()[id]), //Send
					                        GuiUtils.getEventPriorityItems()[ec.getPriority()[id]],
					                        ((typology == null) ? dummy : typology), 
					                        ((OnEmission == null) ? dummy : OnEmission),
					                        ((OnReturn == null) ? dummy : OnReturn),
											new Boolean(ec.getTrapEmission()[id]),
											getTrapOid(id, true),
											new Boolean(ec.getTrapReturn()[id]),
											getTrapOid(id, false)});
		}
	}

	//******************************
	private String getTrapOid(int id, boolean isEmission){
		if(getBean() == null)return "";

		// <root>.<bean type>.<bean id>.<info id>.<1 on emission, 0 on return>
		String oid = "1.3.6.1.4.1.38573.1.1.1.1.";
		String beanType = getBean().getType()+".";
		oid += beanType;
		oid += getBean().getId() + ".";
		oid += id + ".";
		oid += ((isEmission) ? 1 : 0);

		return oid;
	}

	/**
	 * Static accessor that returns the editor's bean type to other classes in this package.
	 */
	static short access$000(EventsEditor editor) {
		return editor.getBeanType();
	}

	/**
	 * Static accessor that returns the editor's table model; it is null before build() and after
	 * destroy().
	 */
	static EventsTableModel access$100(EventsEditor editor) {
		return editor.tableModel;
	}
}
