/*
 * Edits the input/output port links of an X1 device gate as a three-column table: direction (IN or
 * OUT), io type item, and the port chosen from a combo. build reads the bean's Neomax count to
 * decide which ports loadIoPorts offers, then configures the table. setValue rebuilds the rows
 * through setTable and setGateType and selects the stored port for each type. getValue writes the
 * chosen port ids back into an int array indexed by type id. checkValidity rejects a reused port
 * unless an entry or exit relay row repeats the port of the latest relay row. Item events from the
 * combo cell editor mark the property changed once armed.
 */
package axs.gui.bean.editors.varied;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.SecurityX1DeviceGateResolver;
import axs.gui.swing.AxsTable;
import axs.gui.util.IdItem;
import axs.gui.util.exceptions.FormException;
import axs.gui.util.renderer.IdItemComboTableCellRenderer;
import axs.util.MathUtils;
import axs.wsm.beans.ExtCoreBean;
import axs.wsm.beans.ExtX1DeviceBean;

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

public class SecurityX1DeviceGateLinksEditor extends PropertyEditor implements ItemListener {
    private static final int COL_IN_OUT = 0;
    private static final int COL_TYPE = 1;
    private static final int COL_IO = 2;

    private static final String IN = "IN"; 
    private static final String OUT = "OUT"; 
    
    /**
     * Capacity of the port lists; the input list reaches seven items (ids 0 to 6) when numNeomax
     * is 2 or more.
     */
    private static final int MAX_NUM_ITEMS = 7; 
    
    private JTable table;
    private IoTableModel model;
    private List<IdItem> outItems;
    private List<IdItem> inItems;
    /**
     * Parallel to ioDescriptions: entry i is IN or OUT for the row with description i.
     */
    private String[] ioTypes;
    private IdItem[] ioDescriptions;

    private IoComboTableCellEditor comboCellEditor;

    private JComponent editor;

    @Override
    public void build() {
        super.build();
        
        ExtX1DeviceBean x1GateBean = (ExtX1DeviceBean)getBean();
        // A missing bean is treated as zero Neomax units, giving the smallest port set.
        final int numNeomax;
        
        if(x1GateBean != null) {
            numNeomax = x1GateBean.getGateSettings().getSettings().getNumNeomax();
        } else {
            numNeomax = 0;
        }
        
        loadIoPorts(numNeomax);
        
        model = new IoTableModel();
        table = new AxsTable(model);
        table.setPreferredScrollableViewportSize(new Dimension(480, 150));
        table.getTableHeader().setResizingAllowed(true);
        
        table.setDefaultRenderer(IdItem.class, new LocalIdItemTableCellRenderer());
        
        // The direction column is fixed at 50 px because min, max and preferred widths are equal.
        TableColumn column1 = table.getColumnModel().getColumn(COL_IN_OUT);
        column1.setMinWidth(50);
        column1.setMaxWidth(50);
        column1.setPreferredWidth(50);
        
        TableColumn column2 = table.getColumnModel().getColumn(COL_TYPE);
        column2.setMinWidth(50);
        column2.setPreferredWidth(250);
        
        TableColumn column3 = table.getColumnModel().getColumn(COL_IO);
        column3.setMinWidth(50);
        column3.setPreferredWidth(180);
        comboCellEditor = new IoComboTableCellEditor(this);
        column3.setCellEditor(comboCellEditor);
        
        // The renderer gets every input and output label, ids 0 to 6 and 0 to 5, so it can draw
        // any port either list can hold.
        final List<IdItem> comboItems = new ArrayList<IdItem>();
        
        comboItems.add(new IdItem(0, ResourceManager.getString("X1Gate.input.unmanaged")));
        comboItems.add(new IdItem(1, ResourceManager.getString("X1Gate.input1")));
        comboItems.add(new IdItem(2, ResourceManager.getString("X1Gate.input2")));
        comboItems.add(new IdItem(3, ResourceManager.getString("X1Gate.input3")));
        comboItems.add(new IdItem(4, ResourceManager.getString("X1Gate.input4")));
        comboItems.add(new IdItem(5, ResourceManager.getString("X1Gate.input5")));
        comboItems.add(new IdItem(6, ResourceManager.getString("X1Gate.input6")));
        comboItems.add(new IdItem(0, ResourceManager.getString("X1Gate.output.unmanaged")));
        comboItems.add(new IdItem(1, ResourceManager.getString("X1Gate.output1")));
        comboItems.add(new IdItem(2, ResourceManager.getString("X1Gate.output2")));
        comboItems.add(new IdItem(3, ResourceManager.getString("X1Gate.output3")));
        comboItems.add(new IdItem(4, ResourceManager.getString("X1Gate.output4")));
        comboItems.add(new IdItem(5, ResourceManager.getString("X1Gate.output5")));
        
        IdItem[] renderItems = comboItems.toArray(new IdItem[comboItems.size()]);
        
        column3.setCellRenderer(new IdItemComboTableCellRenderer(renderItems));
        
        editor = new JScrollPane(table);
    }
    
    /**
     * Builds the port choices from numNeomax: 0 gives outputs 0 to 1 and inputs 0 to 2, 1 adds
     * outputs 2 to 3 and inputs 3 to 4, 2 or more also adds outputs 4 to 5 and inputs 5 to 6. Id 0
     * is always the unmanaged entry.
     */
    public void loadIoPorts(int numNeomax) {
        outItems = Lists.newArrayListWithCapacity(MAX_NUM_ITEMS);
        inItems = Lists.newArrayListWithCapacity(MAX_NUM_ITEMS);
        
        outItems.add(new IdItem(0, ResourceManager.getString("X1Gate.output.unmanaged")));
        outItems.add(new IdItem(1, ResourceManager.getString("X1Gate.output1")));
        
        inItems.add(new IdItem(0, ResourceManager.getString("X1Gate.input.unmanaged")));
        inItems.add(new IdItem(1, ResourceManager.getString("X1Gate.input1")));
        inItems.add(new IdItem(2, ResourceManager.getString("X1Gate.input2")));
        
        if(numNeomax > 0) {
            outItems.add(new IdItem(2, ResourceManager.getString("X1Gate.output2")));
            outItems.add(new IdItem(3, ResourceManager.getString("X1Gate.output3")));

            inItems.add(new IdItem(3, ResourceManager.getString("X1Gate.input3")));
            inItems.add(new IdItem(4, ResourceManager.getString("X1Gate.input4")));
            
            if(numNeomax > 1) {
                outItems.add(new IdItem(4, ResourceManager.getString("X1Gate.output4")));
                outItems.add(new IdItem(5, ResourceManager.getString("X1Gate.output5")));
                
                inItems.add(new IdItem(5, ResourceManager.getString("X1Gate.input5")));
                inItems.add(new IdItem(6, ResourceManager.getString("X1Gate.input6")));
            }
        }
        
        // Wrapped read-only so setValue and setTable cannot change the offered choices.
        outItems = Collections.unmodifiableList(outItems);
        inItems = Collections.unmodifiableList(inItems);
        
        if (isArmed()) setPropertyChanged(true);
    }
    
    @Override
    public void setReadOnly(boolean readOnly) {
        setEnabled(!readOnly);
        if (!readOnly) arm();
        super.setReadOnly(readOnly);
    }

    @Override
    public void setEnabled(boolean enabled) {
        table.setEnabled(enabled);
    }
    
    @Override
    public JComponent getComponentEditor() {
        return editor;
    }
    
    @Override
    public boolean checkValidity() throws FormException {
        
        IdItem id;
        
        // joki collects the ports already seen (compared with equals), and previousExEnt holds the
        // port of the latest entry/exit relay row with a nonzero port.
        int rowCount = model.getRowCount();
        ArrayList<IdItem> joki = new ArrayList<IdItem>();
        
        int previousExEnt = 0;
        int exEnt;
        
        for(int i = 0; i < rowCount; i++) {
            id = (IdItem)model.getValueAt(i, COL_IO);
            
            // Unmanaged (id 0) may repeat freely.
            if((id.getId() == 0)) {
                continue;
            }
            
            if(joki.contains(id)) {
                // Example: an entry relay on port 3 sets previousExEnt to 3. A following exit
                // relay on port 3 is allowed, but any other row type on port 3 throws.
                if(notSkipContainsCondition(i, previousExEnt, id.getId())) {
                    throw new FormException("FormException.duplicatedIo");
                }
            } else {
                joki.add(id);
            }
            
            exEnt = checkExitEnterCondition(i) ? id.getId() : 0;
            if (exEnt != 0) {
                previousExEnt = exEnt;
            }
        }

        return true;
    }
    
    /**
     * Matches the name of the type item in COL_TYPE, ignoring case.
     */
    private boolean checkExitEnterCondition(int row) {
        IdItem id = (IdItem)model.getValueAt(row, COL_TYPE);
        String s = id.getName();
        return (s.equalsIgnoreCase("X1Gate.entryRelay")) || (s.equalsIgnoreCase("X1Gate.exitRelay"));
    }
    
    private boolean notSkipContainsCondition(int row, int previousExEnt, int currentId) {
        if ((previousExEnt != currentId) || (checkExitEnterCondition(row) == false)) {
            return true;
        } else {
            return false;
        }
    }
    
    @Override
    public void itemStateChanged(ItemEvent ie) {
        setPropertyChanged(true);
    }
    
    public void setTable(byte value) {
        // Any cell edit in progress is stopped before the rows it refers to are cleared.
        table.removeEditor();
        
        model.setRowCount(0);
        
        setGateType(value);
        
        for(int i = 0; i < ioTypes.length; i++) {
            Object[] row = null;
            
            // Every new row starts on item 0 of its list, the unmanaged entry.
            if (ioTypes[i].equals(OUT)) {
                row = new Object[]{ioTypes[i], ioDescriptions[i], outItems.toArray()[0]};
            } else if (ioTypes[i].equals(IN)) {
                row = new Object[]{ioTypes[i], ioDescriptions[i], inItems.toArray()[0]};
            }

            model.addRow(row);
        }
    }
    
    private void setGateType(byte gateType) {
        // the io layout is always taken from gate type 4
        SecurityX1DeviceGateResolver.SecurityX1DeviceGate info = SecurityX1DeviceGateResolver.getGate(4);
        
        if(info == null) {
            return;
        }
        
        // Names and ids come from the resolver's gate info. An id of 0 marks an input row and any
        // other id an output row. A null gate returns early and keeps the previous arrays.
        IdItem[] ioNames = info.getIoName();
        ioDescriptions = new IdItem[ioNames.length];
        
        for(int i = 0; i < ioDescriptions.length; i++) {
            ioDescriptions[i] = ioNames[i];
        }
        
        int[] ioIds = info.getIoId();
        ioTypes = new String[ioIds.length];
        
        for(int i = 0; i < ioIds.length; i++) {
            ioTypes[i] = ioIds[i] == 0 ? IN : OUT;
        }
        
        if (isArmed()) setPropertyChanged(true);
    }
    
    @Override
    public Object getValue() {
        // The slot index is the type item's id, so every type id must be below 25. Types without a
        // row, and rows left unmanaged, stay 0. Example: a row of type id 7 set to port 3 gives
        // value[7] = 3.
        int[] value = new int[25];
        
        for(int i = 0; i < value.length; i++) {
            value[i] = 0;
        }
        
        int rowCount = model.getRowCount();
        
        for(int i = 0; i < rowCount; i++) {
            String ioType = ((String)model.getValueAt(i, 0));
            IdItem itemValue = (IdItem)model.getValueAt(i, COL_IO);

            int key = ((IdItem)model.getValueAt(i, COL_TYPE)).getId();

            if (ioType.equals(IN)) {
                value[key] = itemValue.getId();
            } else if (ioType.equals(OUT)) {
                value[key] = itemValue.getId();
            }
        }
        
        return value;
    }

    @Override
    public void setValue(Object object) {
        ExtX1DeviceBean bean = (ExtX1DeviceBean)getBean();
        
        // With a bean present the rows are rebuilt first, which resets every port to unmanaged
        // before the stored ids are applied.
        if(bean != null) {
            byte gateType = MathUtils.getByte(bean.getGateSettings().getCompositeGateType());
            setTable(gateType);
        }
        
        int rows = model.getRowCount();
        // Expects an int[] long enough for every type id; no null or type check is made.
        int[] value = (int[])object;
        
        for(int i = 0; i < rows; i++) {
            
            int objectToSubstitute = ((IdItem)model.getValueAt(i, 1)).getId();
            
            // The stored id is looked up in the list matching the row's direction. An id the
            // current Neomax count does not offer matches nothing, and the cell keeps its previous
            // item.
            if(model.isInputRow(i)) {
                int valueToCompare = value[objectToSubstitute];

                for(int k = 0; k < inItems.size(); k++) {
                    if(valueToCompare == inItems.get(k).getId()) {
                        model.setValueAt(inItems.get(k), i, COL_IO);
                        break;
                    }
                }
            } else if(model.isOutputRow(i)) {
                int valueToCompare = value[objectToSubstitute];

                for(int k = 0; k < outItems.size(); k++) {
                    if(valueToCompare == outItems.get(k).getId()) {
                        model.setValueAt(outItems.get(k), i, COL_IO);
                        break;
                    }
                }
            }
        }
        
    }

    @Override
    public void arm() {
        // The listener goes on the cell editor's combo component, so selections made inside the
        // table mark the property changed.
        if (!isArmed()) {
            ((JComboBox)comboCellEditor.getComponent()).addItemListener(this);
        }
        
        super.arm();
    }
    
    @Override
    public void destroy() {
        // Removed only when armed, mirroring arm.
        if (isArmed()) {
            ((JComboBox)comboCellEditor.getComponent()).removeItemListener(this);
        }
        
        super.destroy();
    }
    
    @Override
    public String print(ExtCoreBean bean, Object value) {
        // Returns the superclass text unchanged.
        String s = super.print(bean, value);
        
        return s;
    }

}
