/*
 * Edits a gate's IO links as a three-column table of direction, IO function and selected port,
 * stored as an int array indexed by IO function id. The ports on offer come from loadIoPorts,
 * which extends the input and output lists according to the numNeomax value in the gate settings,
 * read reflectively from the bean. setTable rebuilds the rows for a gate type, setValue fills the
 * port column from an array and getValue writes it back. checkValidity rejects a repeated port
 * except between entry and exit relay rows, and once armed, selection changes in the port combo
 * mark the property changed.
 */
package axs.gui.bean.editors.varied;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.X1DeviceGateResolver;
import axs.gui.swing.AxsTable;
import axs.gui.util.IdItem;
import axs.gui.util.exceptions.FormException;
import axs.gui.util.renderer.IdItemComboTableCellRenderer;
import axs.object.beans.X1DeviceGateSettingsVers2;
import axs.util.MathUtils;
import axs.util.file.MethodUtils;
import axs.wsm.beans.ExtCoreBean;

import com.google.common.collect.Lists;

import java.awt.Dimension;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.TableColumn;

/**
 * Editor for X0DeviceGate links property.
 */
public class X0DeviceGateLinksEditor extends PropertyEditor implements ItemListener, IGateLinksEditor{
	private static final int COL_IN_OUT = 0;
	private static final int COL_TYPE = 1;
	private static final int COL_IO = 2;
	/**
	 * Direction labels from the resolver, compared against the direction column and the gate's IO
	 * types.
	 */
	private static final String IN = X1DeviceGateResolver.IoType.IN.toString();
	private static final String OUT = X1DeviceGateResolver.IoType.OUT.toString();
	/**
	 * These match the full list sizes when numNeomax is above 1: 9 base inputs plus 4, and 5 base
	 * outputs plus 4.
	 */
	private static final int MAX_NUM_ITEMS_IN = 13;
	private static final int MAX_NUM_ITEMS_OUT = 9;
	
	private JTable table;
	private IoTableModel model;
	private List<IdItem> outItems;
	private List<IdItem> inItems;
	private String[] ioTypes;
	private IdItem[] ioDescriptions;
	private IoComboTableCellEditor comboCellEditor;
	private JComponent editor;
	
	/**
	 * The settings are read by invoking getGateSettings on the bean by name; any failure,
	 * including a bean without that method, yields null.
	 */
	private X1DeviceGateSettingsVers2 getGateSettings() {
		try {
			return (X1DeviceGateSettingsVers2) MethodUtils.invoke(getBean(), "getGateSettings");
		}
		catch(Throwable t) {
			return null;
		}
	}
	
	private int getNumNeoMax() {
		final X1DeviceGateSettingsVers2 settings = getGateSettings();
		// Missing settings count as zero, which loads only the base ports.
		return settings == null ? 0 : settings.getSettings().getNumNeomax();
	}
	
	@Override
	public void build() {
		super.build();
		// The port lists must exist before the table and its combo editor are built.
		loadIoPorts(getNumNeoMax());
		model = new IoTableModel(this);
		table = new AxsTable(model);
		table.setPreferredScrollableViewportSize(new Dimension(480, 150));
		
		table.getTableHeader().setResizingAllowed(true);
		
		table.setDefaultRenderer(IdItem.class, new LocalIdItemTableCellRenderer(this));
		
		TableColumn col = table.getColumnModel().getColumn(COL_IN_OUT);
		col.setMinWidth(50);
		col.setMaxWidth(50);
		col.setPreferredWidth(50);
		
		col = table.getColumnModel().getColumn(COL_TYPE);
		col.setMinWidth(50);
		col.setPreferredWidth(230);
		
		col = table.getColumnModel().getColumn(COL_IO);
		col.setMinWidth(50);
		col.setPreferredWidth(200);
		comboCellEditor = new IoComboTableCellEditor(this);
		col.setCellEditor(comboCellEditor);
		// The renderer gets every input and then every output for the largest numNeomax, so input
		// and output items share the ids 0 to 8.
		List<IdItem> v = new ArrayList<IdItem>();
		v.add(new IdItem(0, ResourceManager.getString("X1Gate.input.unmanaged")));
		v.add(new IdItem(1, ResourceManager.getString("X0Gate.input1")));
		v.add(new IdItem(2, ResourceManager.getString("X0Gate.input2")));
		v.add(new IdItem(3, ResourceManager.getString("X0Gate.input3")));
		v.add(new IdItem(4, ResourceManager.getString("X0Gate.input4")));
		v.add(new IdItem(5, ResourceManager.getString("X0Gate.input5")));
		v.add(new IdItem(6, ResourceManager.getString("X0Gate.input6")));
		v.add(new IdItem(7, ResourceManager.getString("X0Gate.input7")));
		v.add(new IdItem(8, ResourceManager.getString("X0Gate.input8")));
		v.add(new IdItem(9, ResourceManager.getString("X1Gate.input3")));
		v.add(new IdItem(10, ResourceManager.getString("X1Gate.input4")));
		v.add(new IdItem(11, ResourceManager.getString("X1Gate.input5")));
		v.add(new IdItem(12, ResourceManager.getString("X1Gate.input6")));
		v.add(new IdItem(0, ResourceManager.getString("X1Gate.output.unmanaged")));
		v.add(new IdItem(1, ResourceManager.getString("X0Gate.output1")));
		v.add(new IdItem(2, ResourceManager.getString("X0Gate.output2")));
		v.add(new IdItem(3, ResourceManager.getString("X0Gate.output3")));
		v.add(new IdItem(4, ResourceManager.getString("X0Gate.output4")));
		v.add(new IdItem(5, ResourceManager.getString("X1Gate.output2")));
		v.add(new IdItem(6, ResourceManager.getString("X1Gate.output3")));
		v.add(new IdItem(7, ResourceManager.getString("X1Gate.output4")));
		v.add(new IdItem(8, ResourceManager.getString("X1Gate.output5")));
		IdItem[] items = v.toArray(new IdItem[v.size()]);
		col.setCellRenderer(new IdItemComboTableCellRenderer(items));
		
		editor = new JScrollPane(table);
	}
	
	@Override
	public void loadIoPorts(int numNeomax) {
		outItems = Lists.newArrayListWithCapacity(MAX_NUM_ITEMS_OUT);
		inItems = Lists.newArrayListWithCapacity(MAX_NUM_ITEMS_IN);

		//out0
		outItems.add(new IdItem(0, ResourceManager.getString("X1Gate.output.unmanaged")));
		outItems.add(new IdItem(1, ResourceManager.getString("X0Gate.output1")));
		outItems.add(new IdItem(2, ResourceManager.getString("X0Gate.output2")));
		outItems.add(new IdItem(3, ResourceManager.getString("X0Gate.output3")));
		outItems.add(new IdItem(4, ResourceManager.getString("X0Gate.output4")));
		//in0
		inItems.add(new IdItem(0, ResourceManager.getString("X1Gate.input.unmanaged")));
		inItems.add(new IdItem(1, ResourceManager.getString("X0Gate.input1")));
		inItems.add(new IdItem(2, ResourceManager.getString("X0Gate.input2")));
		inItems.add(new IdItem(3, ResourceManager.getString("X0Gate.input3")));
		inItems.add(new IdItem(4, ResourceManager.getString("X0Gate.input4")));
		inItems.add(new IdItem(5, ResourceManager.getString("X0Gate.input5")));
		inItems.add(new IdItem(6, ResourceManager.getString("X0Gate.input6")));
		inItems.add(new IdItem(7, ResourceManager.getString("X0Gate.input7")));
		inItems.add(new IdItem(8, ResourceManager.getString("X0Gate.input8")));
		
		
		// Each numNeomax step adds two outputs and two inputs: numNeomax 1 gives outputs 0-6 and
		// inputs 0-10, and 2 or more gives outputs 0-8 and inputs 0-12.
		if (numNeomax>0) {
			//out1
			outItems.add(new IdItem(5, ResourceManager.getString("X1Gate.output2")));
			outItems.add(new IdItem(6, ResourceManager.getString("X1Gate.output3")));
			//in1
			inItems.add(new IdItem(9, ResourceManager.getString("X1Gate.input3")));
			inItems.add(new IdItem(10, ResourceManager.getString("X1Gate.input4")));
			
			if (numNeomax>1) {
				//out2
				outItems.add(new IdItem(7, ResourceManager.getString("X1Gate.output4")));
				outItems.add(new IdItem(8, ResourceManager.getString("X1Gate.output5")));
				//in2
				inItems.add(new IdItem(11, ResourceManager.getString("X1Gate.input5")));
				inItems.add(new IdItem(12, ResourceManager.getString("X1Gate.input6")));
			}
		}
		// The lists are made read-only after filling, so the port set stays fixed until the next
		// reload.
		outItems = Collections.unmodifiableList(outItems);
		inItems = Collections.unmodifiableList(inItems);
		// A reload after arming counts as an edit, because the ports on offer have changed.
		if (isArmed())
			setPropertyChanged(true);
	}
	
	@Override
	public void setReadOnly(final boolean flag) {
		setEnabled(!flag);
		if (!flag)
      arm();
		super.setReadOnly(flag);
	}
	
	@Override
	public void setEnabled(final boolean flag) {
		table.setEnabled(flag);
	}
	
	@Override
	public JComponent getComponentEditor() { return editor; }
  
  @Override
  public boolean checkValidity() throws FormException {
    int rowCount = model.getRowCount();
    List<IdItem> includedItems = new ArrayList<IdItem>(); 
    // Holds the port id of the latest entry or exit relay row that has a non-zero port.
    int lastEnterId = 0;
    for (int i=0; i<rowCount; i++) {
      IdItem item = (IdItem) model.getValueAt(i,COL_IO);
      // Port id 0 is the unmanaged choice and may repeat freely.
      if (item.getId() != 0) {
        if(includedItems.contains(item)){
          // A repeated port passes only when this row is an entry or exit relay and its port
          // matches the last relay row's port. For example, an entry relay on output 3 followed by
          // an exit relay on output 3 is accepted, while a non-relay row repeating 3 throws.
          if (notSkipContainsCondition(i, lastEnterId, item.getId())) {
              throw new FormException("FormException.duplicatedIo");           
          }
        }
        includedItems.add(item);
        if(checkExitEnterCondition(i)) 
          lastEnterId = item.getId();
      }
    }
    return true;
  }
  
  private boolean checkExitEnterCondition(int row) {
    // The function name is compared with the relay keys ignoring case.
    String name = ((IdItem) model.getValueAt(row, COL_TYPE)).getName();
    return(name.equalsIgnoreCase("X1Gate.entryRelay")
        || name.equalsIgnoreCase("X1Gate.exitRelay"));
  }
  
  private boolean notSkipContainsCondition(int row, int lastEnterId, int currentId) {
    return (lastEnterId != currentId || !checkExitEnterCondition(row));
  }

	@Override
  public void itemStateChanged(final ItemEvent e) {
		setPropertyChanged(true);
  }
	
	@Override
	public void setTable(final byte type) {
		// Any active cell edit is discarded first, so a pending combo value is not applied to rows
		// that are about to be removed.
		table.removeEditor();
		model.setRowCount(0);
		// If the resolver knows no gate for this type, the previous ioTypes and ioDescriptions are
		// reused.
		setGateType(type);
		for(int i=0; i<ioTypes.length; i++) { 
			Object[] array = null;
			if (ioTypes[i].equals(IN))
				array = new Object[] { ioTypes[i], ioDescriptions[i], inItems.toArray()[0] }; 
			else if (ioTypes[i].equals(OUT))
				array = new Object[] { ioTypes[i], ioDescriptions[i], outItems.toArray()[0] };
			model.addRow(array);
		}
	}
	
	private void setGateType(final byte type) {
		final X1DeviceGateResolver.X1DeviceGate gate = X1DeviceGateResolver.getGate(type);
		if(gate == null)
			return;
		ioDescriptions = gate.getIoName();
		ioTypes = gate.getIoTypes();
		if (isArmed())
			setPropertyChanged(true);
	}

	@Override
	public Object getValue() {
		// Positions are the IO function ids from the type column, and positions with no row stay
		// 0; for example, a row with function id 4 and port 9 sets values[4] to 9.
		int[] values = new int[25];
		for(int i=0; i<values.length; i++)
			values[i] = 0;
		int rowCount = model.getRowCount();
		for (int i=0; i<rowCount; i++) {
			final String type = (String) model.getValueAt(i, COL_IN_OUT);
			final IdItem ioItem = (IdItem) model.getValueAt(i, COL_IO);
			int pos = ((IdItem) model.getValueAt(i, COL_TYPE)).getId();
			if (type.equals(IN))
				values[pos] = ioItem.getId();
			else if (type.equals(OUT))
				values[pos] = ioItem.getId();
		}
		return values;
	}

	@Override
  public void setValue(Object value) {
    // Without gate settings, the rows from an earlier setTable are kept.
    X1DeviceGateSettingsVers2 gateSettings = getGateSettings();
    if (gateSettings != null)
      setTable(MathUtils.getByte(gateSettings.getCompositeGateType()));
    int numberRow = model.getRowCount();
    int[] vals = (int[]) value;
    for (int i=0; i<numberRow; i++) {
      int pos = ((IdItem) model.getValueAt(i, COL_TYPE)).getId();
      if (model.isInputRow(i)) {
        // A stored id missing from the current input list, such as input 11 when numNeomax is 1,
        // leaves the cell unchanged.
        int currentInputVal = vals[pos];
        for (int j=0; j<inItems.size(); j++) {
          if (currentInputVal == inItems.get(j).getId()) {
            model.setValueAt((inItems.get(j)), i, COL_IO);
            break;
          }
        }
      }
      else if (model.isOutputRow(i)) {
        int currentOutpVal = vals[pos];
        for (int j=0; j<outItems.size(); j++) {
          if (currentOutpVal == outItems.get(j).getId()) {
            model.setValueAt((outItems.get(j)), i, COL_IO);
            break;
          }
        }
      }
    }
  }

	@Override
  public void arm() {
    // This listens to the shared combo editor component, so each selection change there marks the
    // property changed; the guard prevents a double registration.
    if (!isArmed())
    	((JComboBox) comboCellEditor.getComponent()).addItemListener(this);
    super.arm();
  }
	
	@Override
	public void destroy() {
		if (isArmed())
    	((JComboBox) comboCellEditor.getComponent()).removeItemListener(this);
		super.destroy();
	}

  @Override
  public String print(final ExtCoreBean b, final Object ret) {
    // Printing is left entirely to the base editor.
    return(super.print(b, ret));
  }

	/**
	 * Static accessors that expose the model, port lists and direction labels to code holding an
	 * editor reference.
	 */
	static IoTableModel access$300(X0DeviceGateLinksEditor editor) {
		return editor.model;
	}

	static List access$400(X0DeviceGateLinksEditor editor) {
		return editor.inItems;
	}

	static List access$500(X0DeviceGateLinksEditor editor) {
		return editor.outItems;
	}

	static String access$600() {
		return IN;
	}

	static String access$700() {
		return OUT;
	}
  
}
