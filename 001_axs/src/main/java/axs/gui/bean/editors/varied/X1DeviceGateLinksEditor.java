/*
 * Edits which physical input or output line each I/O role of a gate uses, shown as a three-column
 * table of direction, role description and chosen line. The lines offered depend on the parent
 * device's numNeomax count. At 0 or below, there are outputs 0–1 and inputs 0–2; each further
 * level up to 2 adds two outputs and two inputs. setValue rebuilds the rows from the parent's
 * composite gate type and then fills the chosen lines from an int array indexed by role code, and
 * getValue writes them back the same way. checkValidity rejects a line used twice, except for the
 * entry/exit relay case, and arm/destroy attach and detach the combo listener that marks edits as
 * changes.
 */
package axs.gui.bean.editors.varied;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.X1DeviceGateResolver;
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

public class X1DeviceGateLinksEditor 
    extends PropertyEditor 
    implements ItemListener
{
    /**
     * Column positions in the table model; the table column model uses the same indices.
     */
    private static final int COL_IN_OUT = 0;
    private static final int COL_TYPE = 1;
    private static final int COL_IO = 2;
    //
    private static final String IN  = X1DeviceGateResolver.IoType.IN.toString();
    private static final String OUT = X1DeviceGateResolver.IoType.OUT.toString();
    
    /**
     * This capacity covers the largest list: with numNeomax above 1, there are 6 outputs
     * (unmanaged, 1–5) and 7 inputs (unmanaged, 1–6).
     */
    private static final int MAX_NUM_ITEMS = 7;
    
    private IoTableModel model;
    private JTable table;
    //
    private List<IdItem> outItems;
    private List<IdItem> inItems;
    
    private String[] ioTypes;
    private IdItem[] ioDescriptions;
    //
    private IoComboTableCellEditor comboCellEditor;
    private JComponent editor;
    
    
    
    
    public X1DeviceGateLinksEditor() 
    {
    }
    
    
    @Override
    public void build() 
    {
        super.build();
        
        // initial num_neomax --- //
        int numNeomax = 0;
        // The bean is cast to ExtX1DeviceBean, so any other bean type throws ClassCastException
        // here.
        ExtX1DeviceBean parent = (ExtX1DeviceBean)getBean();
        if( parent != null ) { numNeomax = ((ExtX1DeviceBean)parent).getGateSettings().getSettings().getNumNeomax(); }
        // The port lists must exist before the model and editors use them.
        loadIoPorts(numNeomax);
        // create table and model
        model = new IoTableModel();
        table = new AxsTable(model);
        table.setPreferredScrollableViewportSize( new Dimension(480, 150) );
        table.getTableHeader().setResizingAllowed(true);
        // columns' renderers --- //
        table.setDefaultRenderer( IdItem.class, new LocalIdItemTableCellRenderer() );
        // columns' preferred width --- //
        TableColumn col = table.getColumnModel().getColumn(COL_IN_OUT);
        col.setMinWidth(50);col.setMaxWidth(50);col.setPreferredWidth(50);
        col = table.getColumnModel().getColumn(COL_TYPE);
        col.setMinWidth(50);col.setPreferredWidth(230);
        col = table.getColumnModel().getColumn(COL_IO);
        col.setMinWidth(50);col.setPreferredWidth(200);
        //
        // edit column --- //
        comboCellEditor = new IoComboTableCellEditor(this);
        col = table.getColumnModel().getColumn( COL_IO );
        col.setCellEditor(comboCellEditor);
        
        // The renderer always gets the full set of inputs and outputs, whatever numNeomax is. Ids
        // 0–5 repeat between inputs and outputs.
        List<IdItem> ltemp = new ArrayList<IdItem>();
        ltemp.add(new IdItem((byte) 0, ResourceManager.getString("X1Gate.input.unmanaged")));
        ltemp.add(new IdItem((byte) 1, ResourceManager.getString("X1Gate.input1")));
        ltemp.add(new IdItem((byte) 2, ResourceManager.getString("X1Gate.input2")));
        ltemp.add(new IdItem((byte) 3, ResourceManager.getString("X1Gate.input3")));
        ltemp.add(new IdItem((byte) 4, ResourceManager.getString("X1Gate.input4")));
        ltemp.add(new IdItem((byte) 5, ResourceManager.getString("X1Gate.input5")));
        ltemp.add(new IdItem((byte) 6, ResourceManager.getString("X1Gate.input6")));
        ltemp.add(new IdItem((byte) 0, ResourceManager.getString("X1Gate.output.unmanaged")));
        ltemp.add(new IdItem((byte) 1, ResourceManager.getString("X1Gate.output1")));
        ltemp.add(new IdItem((byte) 2, ResourceManager.getString("X1Gate.output2")));
        ltemp.add(new IdItem((byte) 3, ResourceManager.getString("X1Gate.output3")));
        ltemp.add(new IdItem((byte) 4, ResourceManager.getString("X1Gate.output4")));
        ltemp.add(new IdItem((byte) 5, ResourceManager.getString("X1Gate.output5")));
        IdItem[] temp = ltemp.toArray( new IdItem[ltemp.size()] );
        col.setCellRenderer(new IdItemComboTableCellRenderer(temp));
        
        // build table editor --- //
        JScrollPane scrollPane = new JScrollPane( table );
        editor = scrollPane;
    }
    
    
    
    
    public void loadIoPorts(int numNeomax)
    {
        // Example with numNeomax = 1: the outputs are unmanaged, 1, 2 and 3, and the inputs are
        // unmanaged, 1, 2, 3 and 4.
        outItems = Lists.newArrayListWithCapacity(MAX_NUM_ITEMS);
        inItems = Lists.newArrayListWithCapacity(MAX_NUM_ITEMS);

        outItems.add(new IdItem((byte) 0, ResourceManager.getString("X1Gate.output.unmanaged")));
        outItems.add(new IdItem((byte) 1, ResourceManager.getString("X1Gate.output1")));
        inItems.add(new IdItem((byte) 0, ResourceManager.getString("X1Gate.input.unmanaged")));
        inItems.add(new IdItem((byte) 1, ResourceManager.getString("X1Gate.input1")));
        inItems.add(new IdItem((byte) 2, ResourceManager.getString("X1Gate.input2")));

        if (numNeomax > 0) 
        {
            outItems.add(new IdItem((byte) 2, ResourceManager.getString("X1Gate.output2")));
            outItems.add(new IdItem((byte) 3, ResourceManager.getString("X1Gate.output3")));
            inItems.add(new IdItem((byte) 3, ResourceManager.getString("X1Gate.input3")));
            inItems.add(new IdItem((byte) 4, ResourceManager.getString("X1Gate.input4")));

            if (numNeomax > 1) 
            {
                outItems.add(new IdItem((byte) 4, ResourceManager.getString("X1Gate.output4")));
                outItems.add(new IdItem((byte) 5, ResourceManager.getString("X1Gate.output5")));
                inItems.add(new IdItem((byte) 5, ResourceManager.getString("X1Gate.input5")));
                inItems.add(new IdItem((byte) 6, ResourceManager.getString("X1Gate.input6")));
            }
        }
        //
        outItems = Collections.unmodifiableList(outItems);
        inItems = Collections.unmodifiableList(inItems);
        //
        if( isArmed() ) { setPropertyChanged(true); }
    }
    
    
    
    
    
    @Override
    public void setReadOnly(boolean flag) 
    { 
        // setEnabled uses the table, so build must run first; making the editor writable also arms
        // it to hook the combo listener.
        setEnabled(!flag); 
        if(!flag) { arm(); }
        super.setReadOnly(flag);
    }
    
    
    
    
    @Override
    public void setEnabled(boolean flag)
    {
        table.setEnabled(flag);
    }
    
    
    
    
    
    
    // G.U.I. --- //
    @Override
    public JComponent getComponentEditor() { return editor; }
    
    
    
    @Override
    public boolean checkValidity()
        throws FormException
    {
        int rowCount = model.getRowCount(), row, inOutId1;
        //
        List<IdItem> ioIds = new ArrayList<IdItem>();
        IdItem ioId = null;
        int exitEnterRowPrecedent = 0;
        //
        for(row = 0; row < rowCount; row++)
        {
            ioId = (IdItem)model.getValueAt(row, COL_IO);
            inOutId1 = ioId.getId();
            //
            if(inOutId1 != 0)
            {
                // The duplicate check uses IdItem.equals on items already seen.
                if( ioIds.contains(ioId) )
                {
                    if( notSkipContainsCondition(row, exitEnterRowPrecedent, ((ioId).getId())) )
                    { throw new FormException("FormException.duplicatedIo"); }
                }
                else { ioIds.add(ioId); }
                //
                if( checkExitEnterCondition(row) )
                { exitEnterRowPrecedent = ((ioId).getId()); }
            }
        }
        return true;
    }
    
    private boolean checkExitEnterCondition(int row) 
    {
        String nameXcodeRow = ((IdItem)model.getValueAt(row, COL_TYPE)).getName();
        // The description item's name holds the resource key, which is compared without regard to
        // case.
        return nameXcodeRow.equalsIgnoreCase("X1Gate.entryRelay") || nameXcodeRow.equalsIgnoreCase("X1Gate.exitRelay");
    }
    
    private boolean notSkipContainsCondition(int rowCurrent, int rowPrecedent, int idX0) 
    {
        // trova duplicati con vincolo di esclusione di exitEnter
        return !(rowPrecedent == idX0 && checkExitEnterCondition(rowCurrent));
    }
    
    
    
    
    
    
    @Override
    public void itemStateChanged(ItemEvent event)
    { setPropertyChanged(true); }
    
    
    
    
    
    
    
    
    public void setTable(byte gateType)
    {
        // Any cell edit in progress is stopped before the rows are cleared, so the editor cannot
        // write into a removed row.
        table.removeEditor();
        model.setRowCount(0);
        
        // For an unknown gate type, setGateType returns early and the previous role arrays are
        // reused.
        setGateType(gateType);
        
        Object[] rowData = null;
        for(int i = 0; i < ioTypes.length; ++i)
        {
            rowData = null;
            // Every new row starts on the first item of its list, which is the unmanaged entry
            // with id 0.
            if( ioTypes[i].equals(IN) )
            { rowData = new Object[] { ioTypes[i], ioDescriptions[i], inItems.toArray()[0] }; }
            else if( ioTypes[i].equals(OUT) )
            { rowData = new Object[] { ioTypes[i], ioDescriptions[i], outItems.toArray()[0] }; }
            //
            model.addRow(rowData);
        }
    }
    
    private void setGateType(byte gateType) 
    {
        X1DeviceGateResolver.X1DeviceGate gate = X1DeviceGateResolver.getGate(gateType);
        if(gate == null) { return; }
        //
        ioDescriptions = gate.getIoName();
        ioTypes = gate.getIoTypes();
        //
        if( isArmed() ) { setPropertyChanged(true); }
    }
    
    
    
    
    
    
    @Override
    public Object getValue()
    {
        // There are 25 slots indexed by role code, so every role id in the table must be below 25.
        int[] ioLines = new int[25];
        int i, rowCount = model.getRowCount();
        String inOut;
        IdItem item;
        //
        for(i = 0; i < ioLines.length; ++i)
        { ioLines[i] = 0; }
        //
        for(i = 0; i < rowCount; ++i) 
        {
            inOut = (String)model.getValueAt(i, COL_IN_OUT);
            item = (IdItem)model.getValueAt(i, COL_IO);
            int xCode = ((IdItem)model.getValueAt(i, COL_TYPE)).getId();
            
            if( inOut.equals(IN))
            { ioLines[xCode] =  item.getId(); }
            else if( inOut.equals(OUT))
            { ioLines[xCode] =  item.getId(); }
        }
        return ioLines;
    }
    
    
    @Override
    public void setValue(Object o)
    {
        ExtX1DeviceBean parent = (ExtX1DeviceBean)getBean();
        if( parent != null )
        {
            // The table is rebuilt from the parent's composite gate type before values are
            // applied, so the rows match that type.
            byte type = MathUtils.getByte( ((ExtX1DeviceBean)parent).getGateSettings().getCompositeGateType() );
            setTable(type);
        }
        //
        int i;
        int rowCount = model.getRowCount();
        IdItem item;
        int row;
        int ioId;
        // o must be an int array long enough for every role code in the table.
        int[] ioLines = (int[])o;
        for(row = 0; row < rowCount; ++row) 
        {
            int xCode = ((IdItem)model.getValueAt(row, COL_TYPE)).getId();
            //
            if( model.isInputRow(row) ) 
            {
                ioId = ioLines[xCode];
                //
                for(i = 0; i < inItems.size(); ++i) 
                {
                    // An id that is not among the current lines leaves the row on the unmanaged
                    // entry set by setTable, for example input 5 when numNeomax is 0.
                    if(ioId == inItems.get(i).getId())
                    {
                        item = inItems.get(i);
                        model.setValueAt(item, row, COL_IO);
                        //
                        break;
                    }
                }
            }
            else if( model.isOutputRow(row) ) 
            {
                ioId = ioLines[xCode];
                //
                for(i = 0; i < outItems.size(); ++i) 
                {
                    if(ioId == outItems.get(i).getId())
                    {
                        item = outItems.get(i);
                        model.setValueAt(item, row, COL_IO);
                        //
                        break;
                    }
                }
            }
        }
    }
    
    
    
    
    
    @Override
    public void arm() 
    {
        // arm combo-box within combo-cell-editor
        if( !isArmed() )
        { ((JComboBox)comboCellEditor.getComponent()).addItemListener(this); }
        super.arm();
    }
    
    @Override
    public void destroy() 
    {
        // The listener is only removed when the editor is armed, which mirrors arm.
        if(isArmed()) 
        { ((JComboBox)comboCellEditor.getComponent()).removeItemListener(this); }
        super.destroy();
    }
    
    @Override
    public String print(ExtCoreBean bean, Object o) 
    {
        return super.print(bean, o);
    }
    
}
