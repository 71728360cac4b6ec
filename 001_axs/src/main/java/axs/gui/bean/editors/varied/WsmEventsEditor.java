/*
 * Edits an EventsConfiguration as a table with one row per status info entry of the bean. Each row
 * holds enabled and send flags, a priority and an event type descriptor. build loads the event
 * type descriptors and the sorted status items, then builds the table and panel. setValue must
 * come after build, because it iterates those items and looks up those descriptors. getValue reads
 * the rows back into a new EventsConfiguration keyed by each row's status id, and once armed,
 * every table model change marks the property as changed.
 */
package axs.gui.bean.editors.varied;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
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
import axs.object.status.StatusInfo;
import axs.wsm.beans.ExtBaseBean;
import axs.wsm.descriptor.BaseDescriptor;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableColumn;

/**
 * Editor for event descriptors table.
 */
public class WsmEventsEditor extends PropertyEditor implements TableModelListener {
  private final int 			COLUMN_ENABLED = 0;
  private final int 			COLUMN_EVENT = 1;
  private final int 			COLUMN_SEND = 2;
  private final int 			COLUMN_PRIORITY = 3;
  private final int 			COLUMN_TYPOLOGY = 4; 
	/**
	 * Placeholder descriptor shown in the type column when a stored type id matches none of the
	 * loaded event types.
	 */
	private final BaseDescriptor dummy = GuiUtils.getNoneDummyDescriptor();
  /**
   * setValue indexes this array directly with the stored priority value, so every stored priority
   * must be a valid index here.
   */
  private final IdItem[] 	priorities = 	GuiUtils.getEventPriorityItems();
  private BeanActionsTableModel 	tableModel;
  private AxsTable 							table;
  /**
   * Event type descriptors loaded in build; they feed the type combo and the id lookup in
   * setValue.
   */
  private Collection 								eventTypes;
  /**
   * Status items in IdItem's sort order; their ids are the indexes into the EventsConfiguration
   * arrays.
   */
  private IdItem[]							info;
  private JPanel 								panel;
  private JButton								templateButton;
  private DataResetter					dataResetterListener; 
  
	/**
	 * Loads descriptors of the given type.
	 * @param beanType descriptor type to read.
	 * @return events descriptors.
	 */
	@SuppressWarnings("unchecked")
  private ArrayList<BaseDescriptor> getDescriptors(final short beanType) { 
	  // The result is never null: a null collection from the service or a logged RemoteException
	  // both leave it empty.
	  ArrayList<BaseDescriptor> list = new ArrayList<BaseDescriptor>();
		try {
	  	@SuppressWarnings("rawtypes")
			Collection collection = ServiceManager.instance().readDescriptor(beanType);
	  	if (collection != null)
	  		list.addAll(collection);
		} catch (RemoteException e) { GuiLogger.printEx(e); }
	  return list;
	}
  
	@Override
  public void build() {
		super.build();
    // This must run before buildTable, which builds the type combo from eventTypes.
    eventTypes = getDescriptors((short) 55);
    final StatusInfo[] info = ((ExtBaseBean) getBean()).getStatus().getInfo();
    this.info = new IdItem[info.length];
    for (int i=0; i<info.length; i++)
    	this.info[i] = new IdItem(info[i].getIndex(), ResourceManager.getString(info[i].getLabel()));
    // Rows in setValue follow this sorted order rather than the bean's status order.
    Arrays.sort(this.info);
    buildTable();
    panel = new JPanel(new BorderLayout());
    panel.add(new JScrollPane(table), BorderLayout.NORTH);
    // The template button is only created in debug mode with the view right; otherwise
    // templateButton stays null, which setEnabled checks for.
    if (GuiProperties.isDebug() && VisibilityUtils.hasViewRight((short) 61)){
      templateButton = new JButton(ResourceManager.getString("loadFromTemplate"));
      templateButton.setPreferredSize(new Dimension(templateButton.getPreferredSize().width, 25));
      templateButton.addActionListener(new WsmEventsEditorClosure(this));
      JPanel pnl = new JPanel(new FlowLayout(FlowLayout.CENTER));
      pnl.add(templateButton);
      panel.add(pnl, BorderLayout.SOUTH);     
    }
  }
  
  /**
   * Create a table with a checkbox column for an event.
   */
  private void buildTable() {
  	tableModel = new BeanActionsTableModel(this);
  	table = new AxsTable(tableModel);
  	table.setPreferredScrollableViewportSize(new Dimension(600, 400));
    //enable/disable checkbox
    TableColumn col = table.getColumnModel().getColumn(COLUMN_ENABLED);
    col.setCellRenderer(new CheckboxDescriptorTableCellRenderer());
    // Outside debug mode the enabled column is given zero width, which hides it, while its values
    // still flow through getValue.
    if (GuiProperties.isDebug()) {
	    col.setPreferredWidth(50);
	    col.setMinWidth(50);
	    col.setMaxWidth(50);
    }
    else {
    	col.setPreferredWidth(0);
	    col.setMinWidth(0);
	    col.setMaxWidth(0);
    }
    col = table.getColumnModel().getColumn(COLUMN_EVENT);
    col.setCellRenderer(new IdItemTableCellRenderer());
    col.setPreferredWidth(150);
    col.setMinWidth(50);
    //send checkbox
    col = table.getColumnModel().getColumn(COLUMN_SEND);
    col.setPreferredWidth(50);
    col.setMinWidth(50);
    col.setMaxWidth(50);
    //priority combobox
    col = table.getColumnModel().getColumn(COLUMN_PRIORITY);
    col.setCellEditor(new IdItemComboCellEditor(priorities));
    col.setCellRenderer(new IdItemComboTableCellRenderer(priorities));
    col.setPreferredWidth(100);
    col.setMinWidth(50);
    //event type
    col = table.getColumnModel().getColumn(COLUMN_TYPOLOGY);
    // The combo items are the event types plus a none entry from GuiUtils, and the same array
    // drives both the editor and the renderer.
    BaseDescriptor[] eventTypesArray = GuiUtils.toArrayWithNone(eventTypes);
    col.setCellEditor(new BeanComboCellEditor(eventTypesArray));
    col.setCellRenderer(new BeanComboTableCellRenderer(eventTypesArray));
    col.setPreferredWidth(120);
    col.setMinWidth(50);
    //table header tooltips
    dataResetterListener = new DataResetter(this);
    table.getTableHeader().addMouseListener(dataResetterListener);
    table.getTableHeader().setResizingAllowed(true);
    table.getTableHeader().setToolTipText(ResourceManager.getString("eventsPanel.headerTooltip"));
  }
	
	@Override
	public JComponent getComponentEditor() { return panel; }
	
	@Override
	public void setReadOnly(final boolean flag) {
		// An editable editor is armed so that table edits start reaching tableChanged.
		setEnabled(!flag);
    if (!flag)
      arm();
    super.setReadOnly(flag);
	}
	
  @Override
  public void arm() {
    // The isArmed guard keeps repeated arm calls from registering this listener twice.
    if (!isArmed())
    	tableModel.addTableModelListener(this);
    super.arm();
  }
  
  @Override
  public void destroy() {
    if (isArmed())
    	tableModel.removeTableModelListener(this);
    table.getTableHeader().removeMouseListener(dataResetterListener);
    super.destroy();
  }

	@Override
  public void tableChanged(final TableModelEvent e) { setPropertyChanged(true); }

	@Override
  public Object getValue() {
	  final EventsConfiguration events = new EventsConfiguration();
		for(int i=0; i<table.getRowCount(); i++) {
			// Each row writes its flags, priority and type into the slots indexed by its status
			// id; for example, a row with status id 3 and priority item id 2 sets priority 2 for
			// id 3.
			final int id = ((IdItem) table.getValueAt(i, COLUMN_EVENT)).getId();
			events.setEnabled(id, ((Boolean) table.getValueAt(i, COLUMN_ENABLED)).booleanValue());
			events.setSend(id, ((Boolean) table.getValueAt(i, COLUMN_SEND)).booleanValue());
			events.setPriority(id, (byte) ((IdItem) table.getValueAt(i, COLUMN_PRIORITY)).getId());
			events.setTypeId(id, ((BaseDescriptor) table.getValueAt(i,  COLUMN_TYPOLOGY)).getId());
		}
		return events;
  }

	@Override
  public void setValue(final Object obj) {
	  final EventsConfiguration events = (EventsConfiguration) obj;
		// Existing rows are cleared so that repeated calls rebuild the table rather than append to
		// it.
		tableModel.setRowCount(0);
		for (int i=0; i<info.length; i++) {
			final int id = info[i].getId();
			// A type id with no matching descriptor falls back to the placeholder in the row
			// below.
			BaseDescriptor type = (BaseDescriptor) GuiUtils.find(eventTypes, events.getTypeId()[id]);
			tableModel.addRow(
				new Object[] { Boolean.valueOf(events.getEnabled()[id]), info[i], 
						Boolean.valueOf(events.getSend()[id]), priorities[events.getPriority()[id]],  
					(type == null ? dummy : type), 
					1 == 0 ? dummy : dummy,
					1 == 0 ? dummy : dummy
				});
		}
  }
	
	@Override
	public void setEnabled(final boolean flag) {
		table.setEnabled(flag);
		if (templateButton != null)
			templateButton.setEnabled(flag);
		super.setEnabled(flag);
	}

	/**
	 * Static accessors that expose the bean type, table, priorities and placeholder to code
	 * holding an editor reference.
	 */
	static short access$000(WsmEventsEditor editor) {
		return editor.getBeanType();
	}

	static AxsTable access$300(WsmEventsEditor editor) {
		return editor.table;
	}

	static IdItem[] access$400(WsmEventsEditor editor) {
		return editor.priorities;
	}

	static BaseDescriptor access$500(WsmEventsEditor editor) {
		return editor.dummy;
	}

}
