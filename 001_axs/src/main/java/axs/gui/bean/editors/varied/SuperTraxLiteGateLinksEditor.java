/*
 * Swing property editor that shows a gate's inputs and outputs as a three-column table (direction,
 * IO description, chosen port) and converts between that table and an int array. build must run
 * first, since it creates the table, the model and the combo cell editor, and it loads the port
 * lists from the bean's numNeomax. setValue rebuilds the rows from the bean's composite gate type
 * through setTable, then maps the array into the port column. getValue reads the rows back into an
 * array, and checkValidity rejects reused ports. arm and destroy attach and detach an item
 * listener on the combo editor so that any selection marks the property changed.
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

public class SuperTraxLiteGateLinksEditor extends PropertyEditor implements ItemListener, IGateLinksEditor {

    /**
     * Column indexes shared by build, checkValidity, getValue and setValue; the model is expected
     * to use the same order.
     */
    private static final int COL_IN_OUT = 0;
    private static final int COL_TYPE = 1;
    private static final int COL_IO = 2;

    /**
     * Direction labels compared against the gate's IO types and against column 0 of each row.
     */
    private static final String IN = X1DeviceGateResolver.IoType.IN.toString();
    private static final String OUT = X1DeviceGateResolver.IoType.OUT.toString();

    /**
     * Capacity of each port list: with numNeomax of 4 or more, loadIoPorts fills ids 0 through 10,
     * which is 11 items.
     */
    private static final int MAX_NUM_ITEMS = 11;

    private JTable table;
    private IoTableModel model;
    private List<IdItem> outItems;
    private List<IdItem> inItems;
    private String[] ioTypes;
    private IdItem[] ioDescriptions;
    private IoComboTableCellEditor comboCellEditor;
    private JComponent editor;

    @Override
    public void build() {
        super.build();
        // The bean may be absent, in which case only the base ports (numNeomax 0) are offered.
        ExtX1DeviceBean bean = (ExtX1DeviceBean) getBean();
        int numNeomax = 0;
        if (bean != null) {
            numNeomax = bean.getGateSettings().getSettings().getNumNeomax();
        }
        loadIoPorts(numNeomax);

        model = new IoTableModel();

        table = new AxsTable(model);
        table.setPreferredScrollableViewportSize(new Dimension(480, 150));
        table.getTableHeader().setResizingAllowed(true);

        // IdItem cells in the description and port columns are drawn by a local renderer unless a
        // column sets its own.
        table.setDefaultRenderer(IdItem.class, new LocalIdItemTableCellRenderer());

        // The direction column is fixed at 50 px because it only ever shows the IN or OUT label.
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

        // The same combo editor instance is used by arm and destroy to add and remove this editor
        // as its item listener.
        comboCellEditor = new IoComboTableCellEditor(this);
        col.setCellEditor(comboCellEditor);

        // The renderer receives every input and output label with ids 0 to 10, whatever numNeomax
        // is, so it gets all labels even when loadIoPorts offers fewer.
        List<IdItem> allItems = new ArrayList<>();
        allItems.add(new IdItem(0, ResourceManager.getString("X1Gate.input.unmanaged")));
        allItems.add(new IdItem(1, ResourceManager.getString("X1Gate.input1")));
        allItems.add(new IdItem(2, ResourceManager.getString("X1Gate.input2")));
        allItems.add(new IdItem(3, ResourceManager.getString("X1Gate.input3")));
        allItems.add(new IdItem(4, ResourceManager.getString("X1Gate.input4")));
        allItems.add(new IdItem(5, ResourceManager.getString("X1Gate.input5")));
        allItems.add(new IdItem(6, ResourceManager.getString("X1Gate.input6")));
        allItems.add(new IdItem(7, ResourceManager.getString("X1Gate.input7")));
        allItems.add(new IdItem(8, ResourceManager.getString("X1Gate.input8")));
        allItems.add(new IdItem(9, ResourceManager.getString("X1Gate.input9")));
        allItems.add(new IdItem(10, ResourceManager.getString("X1Gate.input10")));

        allItems.add(new IdItem(0, ResourceManager.getString("X1Gate.output.unmanaged")));
        allItems.add(new IdItem(1, ResourceManager.getString("X1Gate.output1")));
        allItems.add(new IdItem(2, ResourceManager.getString("X1Gate.output2b")));
        allItems.add(new IdItem(3, ResourceManager.getString("X1Gate.output2")));
        allItems.add(new IdItem(4, ResourceManager.getString("X1Gate.output3")));
        allItems.add(new IdItem(5, ResourceManager.getString("X1Gate.output4")));
        allItems.add(new IdItem(6, ResourceManager.getString("X1Gate.output5")));
        allItems.add(new IdItem(7, ResourceManager.getString("X1Gate.output7")));
        allItems.add(new IdItem(8, ResourceManager.getString("X1Gate.output8")));
        allItems.add(new IdItem(9, ResourceManager.getString("X1Gate.output9")));
        allItems.add(new IdItem(10, ResourceManager.getString("X1Gate.output10")));

        IdItem[] itemArray = new IdItem[allItems.size()];
        allItems.toArray(itemArray);
        col.setCellRenderer(new IdItemComboTableCellRenderer(itemArray));

        editor = new JScrollPane(table);
    }

    @Override
    public void loadIoPorts(int numNeomax) {

        outItems = Lists.newArrayListWithCapacity(MAX_NUM_ITEMS);

        inItems = Lists.newArrayListWithCapacity(MAX_NUM_ITEMS);

        outItems.add(new IdItem(0, ResourceManager.getString("X1Gate.output.unmanaged")));
        outItems.add(new IdItem(1, ResourceManager.getString("X1Gate.output1")));
        outItems.add(new IdItem(2, ResourceManager.getString("X1Gate.output2b")));

        inItems.add(new IdItem(0, ResourceManager.getString("X1Gate.input.unmanaged")));
        inItems.add(new IdItem(1, ResourceManager.getString("X1Gate.input1")));
        inItems.add(new IdItem(2, ResourceManager.getString("X1Gate.input2")));

        if (numNeomax > 0) {
            outItems.add(new IdItem(3, ResourceManager.getString("X1Gate.output2")));
            outItems.add(new IdItem(4, ResourceManager.getString("X1Gate.output3")));

            inItems.add(new IdItem(3, ResourceManager.getString("X1Gate.input3")));
            inItems.add(new IdItem(4, ResourceManager.getString("X1Gate.input4")));
            if (numNeomax > 1) {
                outItems.add(new IdItem(5, ResourceManager.getString("X1Gate.output4")));
                outItems.add(new IdItem(6, ResourceManager.getString("X1Gate.output5")));

                inItems.add(new IdItem(5, ResourceManager.getString("X1Gate.input5")));
                inItems.add(new IdItem(6, ResourceManager.getString("X1Gate.input6")));
                if (numNeomax > 2) {
                    outItems.add(new IdItem(7, ResourceManager.getString("X1Gate.output7")));
                    outItems.add(new IdItem(8, ResourceManager.getString("X1Gate.output8")));

                    inItems.add(new IdItem(7, ResourceManager.getString("X1Gate.input7")));
                    inItems.add(new IdItem(8, ResourceManager.getString("X1Gate.input8")));
                    if (numNeomax > 3) {
                        outItems.add(new IdItem(9, ResourceManager.getString("X1Gate.output9")));
                        outItems.add(new IdItem(10, ResourceManager.getString("X1Gate.output10")));

                        inItems.add(new IdItem(9, ResourceManager.getString("X1Gate.input9")));
                        inItems.add(new IdItem(10, ResourceManager.getString("X1Gate.input10")));
                    }
                }
            }
        }
        // The lists are wrapped read-only after filling; setValue and setTable only read them.
        outItems = Collections.unmodifiableList(outItems);
        inItems = Collections.unmodifiableList(inItems);

        // A change in the available ports counts as an edit only once the editor is armed, which
        // keeps the initial load in build from flagging a change.
        if (isArmed()) {
            setPropertyChanged(true);
        }

    }

    /**
     * disable the table when bean is in read only mode
     */
    @Override
    public void setReadOnly(final boolean readOnly) {
        // The listener is attached through arm before the base class handles read-only mode, so
        // edits made after switching to editable are tracked.
        setEnabled(!readOnly);
        if (!readOnly) {
            arm();
        }
        super.setReadOnly(readOnly);
    }

    @Override
    public void setEnabled(final boolean enabled) {
        table.setEnabled(enabled);
    }

    @Override
    public JComponent getComponentEditor() {
        return editor;
    }

    @Override
    public boolean checkValidity() throws FormException {
        int numRow = model.getRowCount();
        IdItem tmp;
        List<IdItem> prevList = new ArrayList<>();
        int previousId = 0;
        int id;
        for (int i = 0; i < numRow; i++) {
            tmp = (IdItem) model.getValueAt(i, COL_IO);
            id = tmp.getId();

            if (id != 0) {
                IdItem item = tmp;
                if (prevList.contains(item) && notSkipContainsCondition(i, previousId, id)) {
                    throw new FormException("FormException.duplicatedIo");
                }
                prevList.add(item);
                // previousId moves only on relay rows, so the exemption always refers to the last
                // relay row seen, not simply the previous row.
                boolean exitEnterCondition = checkExitEnterCondition(i);
                if (exitEnterCondition) {
                    previousId = id;
                }
            }
        }
        return true;
    }

    private boolean checkExitEnterCondition(final int i) {
        // Matches the description item's name against the two relay strings, ignoring case.
        String name = ((IdItem) model.getValueAt(i, COL_TYPE)).getName();
        return name.equalsIgnoreCase("X1Gate.entryRelay") || name.equalsIgnoreCase("X1Gate.exitRelay");
    }

    /**
     * True unless the row is a relay row and reuses the previous relay's id; only then is a repeat
     * allowed.
     */
    private boolean notSkipContainsCondition(final int i, final int previousId, final int id) {
        return previousId != id || !checkExitEnterCondition(i);
    }

    @Override
    public void itemStateChanged(final ItemEvent ev) {
        setPropertyChanged(true);
    }

    @Override
    public void setTable(final byte gateType) {
        table.removeEditor();
        model.setRowCount(0);

        setGateType(gateType);
        for (int i = 0; i < ioTypes.length; i++) {
            Object[] row = null;
            if (ioTypes[i].equals(IN)) {
                row = new Object[] { ioTypes[i], ioDescriptions[i], inItems.toArray()[0] };
            } else if (ioTypes[i].equals(OUT)) {
                row = new Object[] { ioTypes[i], ioDescriptions[i], outItems.toArray()[0] };
            }
            model.addRow(row);
        }
    }

    private void setGateType(final byte gateType) {
        // When the resolver knows no gate for this type, ioTypes and ioDescriptions keep their
        // previous values and the change flag is left untouched.
        X1DeviceGateResolver.X1DeviceGate gate = X1DeviceGateResolver.getGate(gateType);
        if (gate == null) {
            return;
        }
        ioDescriptions = gate.getIoName();
        ioTypes = gate.getIoTypes();
        if (isArmed()) {
            setPropertyChanged(true);
        }
    }

    @Override
    public Object getValue() {
        int[] a = new int[25];
        for (int i = 0; i < a.length; i++) {
            a[i] = 0;
        }
        int size = model.getRowCount();

        for (int i = 0; i < size; i++) {

            String type = (String) model.getValueAt(i, COL_IN_OUT);
            IdItem item = (IdItem) model.getValueAt(i, COL_IO);
            int input = ((IdItem) model.getValueAt(i, COL_TYPE)).getId();

            if (type.equals(IN)) {
                a[input] = item.getId();
            } else if (type.equals(OUT)) {
                a[input] = item.getId();
            }
        }
        return a;
    }

    @Override
    public void setValue(final Object value) {
        ExtX1DeviceBean bean = (ExtX1DeviceBean) getBean();
        if (bean != null) {
            // reset the table upon the ultimate gate type
            int idx = bean.getGateSettings().getCompositeGateType();

            // The composite gate type is an int, narrowed through MathUtils.getByte because
            // setTable takes a byte gate type.
            byte gateType = MathUtils.getByte(idx);
            setTable(gateType);
        }
        // update the table
        int row = model.getRowCount();
        int[] a = (int[]) value;
        for (int i = 0; i < row; i++) {
            int type = ((IdItem) model.getValueAt(i, COL_TYPE)).getId();
            if (model.isInputRow(i)) {
                int tmp = a[type];
                for (int j = 0; j < inItems.size(); j++) {
                    if (tmp == inItems.get(j).getId()) {
                        model.setValueAt(inItems.get(j), i, COL_IO);
                        break;
                    }
                }
            } else if (model.isOutputRow(i)) {
                int tmp = a[type];
                for (int j = 0; j < outItems.size(); j++) {
                    if (tmp == outItems.get(j).getId()) {
                        model.setValueAt(outItems.get(j), i, COL_IO);
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void arm() {
        // The guard keeps the listener from being added twice when arm is called again, for
        // example on repeated setReadOnly(false).
        if (!isArmed()) {
            ((JComboBox) comboCellEditor.getComponent()).addItemListener(this);
        }
        super.arm();
    }

    @Override
    public void destroy() {
        // Removes the listener only when arm added it, mirroring the guard in arm.
        if (isArmed()) {
            ((JComboBox) comboCellEditor.getComponent()).removeItemListener(this);
        }
        super.destroy();
    }

    @Override
    public String print(final ExtCoreBean genericBean, final Object value) {
        return super.print(genericBean, value);
    }
}
