/*
 * Edits a gate's IO address links in a three-column table: direction, IO name and an editable
 * address string. setValue reads the gate settings from the bean by reflection and rebuilds the
 * rows for the composite gate type through setTable. It then fills each row's address from an int
 * array indexed by that row's IdItem id, and getValue collects the rows back into a 25-slot int
 * array the same way. checkValidity rejects the form if any row's address is reported as not
 * valid. Once armed, the editor listens to its model and marks the property changed on any table
 * change; destroy removes that listener.
 */
package axs.gui.bean.editors.varied;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.X1DeviceGateResolver;
import axs.gui.swing.AxsTable;
import axs.gui.util.IdItem;
import axs.gui.util.exceptions.FormException;
import axs.gui.util.renderer.StringTableCellRenderer;
import axs.object.beans.XioGateIOAddress;
import axs.object.beans.XioGateSettings;
import axs.util.MathUtils;
import axs.util.file.MethodUtils;
import axs.wsm.beans.ExtCoreBean;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.text.ParseException;

import javax.swing.DefaultCellEditor;
import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import javax.swing.text.MaskFormatter;

public class XioGateLinksEditor extends PropertyEditor implements TableModelListener, IGateLinksEditor {
    private JTable table;
    private IoTableModel model;
    private static final int WIDTH = 600;
    private static final int COL_IN_OUT = 0;
    private static final int COL_TYPE = 1;
    private static final int COL_IO = 2;
    private String[] ioTypes;
    private IdItem[] ioDescriptions;
    private String[] ioIdsArray;
    private MyTextCellEditor valueStringEditor;
    private JComponent editor;

    /**
     * @return le impostazioni del gate del bean, o null se non possono essere lette.
     */
    private XioGateSettings getGateSettings() {
        try {
            // The getter is called by name, so any bean that has getGateSettings works; any
            // Throwable, such as a missing method or a failed cast, gives null.
            return (XioGateSettings) MethodUtils.invoke(getBean(), "getGateSettings");
        } catch (Throwable ex) {
            return null;
        }
    }

    public void build() {
        super.build();

        model = new IoTableModel();

        table = new AxsTable(model);
        table.setPreferredScrollableViewportSize(new Dimension(WIDTH, 400));
        table.getTableHeader().setResizingAllowed(true);

        // Cells of the IdItem column show the item's toString, and blank for null, through the
        // local renderer.
        table.setDefaultRenderer(IdItem.class, new LocalIdItemTableCellRenderer());

        TableColumn column = null;

        // fixed width in/out column
        column = table.getColumnModel().getColumn(COL_IN_OUT);
        // Equal min, max and preferred widths pin this column at 50 pixels.
        column.setMinWidth(50);
        column.setMaxWidth(50);
        column.setPreferredWidth(50);

        // type column
        column = table.getColumnModel().getColumn(COL_TYPE);
        column.setMinWidth(50);
        column.setPreferredWidth(350);

        // io column
        column = table.getColumnModel().getColumn(COL_IO);
        column.setMinWidth(50);
        column.setPreferredWidth(200);

        // Set up the editor for the value string of the io cells.
        MaskFormatter formatter = null;
        try {
            // In a MaskFormatter each '#' takes one digit, so "##.#" accepts text such as "12.3".
            // The mask is a constant, so ParseException is rethrown as an UnknownError instead of
            // being handled.
            formatter = new MaskFormatter("##.#");
        } catch (ParseException exc) {
            throw new UnknownError(exc.getMessage());
        }
        JFormattedTextField ftf = new JFormattedTextField(formatter);
        ftf.setHorizontalAlignment(JTextField.RIGHT);
        valueStringEditor = new MyTextCellEditor(ftf);
        // column still points at the IO column, so only address cells get this editor and
        // renderer.
        column.setCellEditor(valueStringEditor);
        column.setCellRenderer(new StringTableCellRenderer());

        editor = new JScrollPane(table);
    }

    public void setReadOnly(boolean readOnly) {
        // Editable means enabled, and arming happens before the superclass records the read-only
        // state.
        setEnabled(!readOnly);

        if (!readOnly) {
            arm();
        }

        super.setReadOnly(readOnly);
    }

    public void setEnabled(boolean enabled) {
        table.setEnabled(enabled);
    }

    public JComponent getComponentEditor() {
        return editor;
    }

    public boolean checkValidity() throws FormException {
        int rows = model.getRowCount();
        for (int i = 0; i < rows; i++) {
            // Each address cell is cast to String, since setTable and setValue store Strings
            // there. The first invalid row aborts the check.
            if (XioGateIOAddress.isNotValid((String) model.getValueAt(i, COL_IO))) {
                throw new FormException("FormException.invalidXioGateIoIdsArray");
            }
        }

        return true;
    }

    public void tableChanged(TableModelEvent evt) {
        setPropertyChanged(true);
    }

    public void setTable(byte gateType) {
        // Cancels any cell edit in progress so that stale text is not committed into rows about to
        // be removed.
        table.removeEditor();
        // Clearing the rows fires a model event, which marks the property changed if the editor is
        // armed.
        model.setRowCount(0);

        // Loads the direction, name and an empty address array for the gate type, so new rows
        // start with null addresses.
        setGateType(gateType);

        Object[] data = null;
        for (int i = 0; i < ioTypes.length; i++) {
            data = new Object[3];
            data[COL_IN_OUT] = ioTypes[i];
            data[COL_TYPE] = ioDescriptions[i];
            data[COL_IO] = ioIdsArray[i];

            model.addRow(data);
        }

        // For example, 8 rows of 16 pixels give a 600 by 128 viewport; with no rows the previous
        // size stays.
        int height = model.getRowCount() * table.getRowHeight();
        if (height > 0) {
            table.setPreferredScrollableViewportSize(new Dimension(WIDTH, height));
        }
    }

    /**
     * Imposta il tipo di gate.
     *
     * @param gateType
     */
    private void setGateType(byte gateType) {
        X1DeviceGateResolver.X1DeviceGate gate = X1DeviceGateResolver.getGate(gateType);

        if (gate == null) {
            // An unknown gate type leaves the previous arrays in place.
            return; // Tipocomposito Non trovato.
        }

        ioDescriptions = gate.getIoName();
        ioTypes = gate.getIoTypes();
        // A fresh array of nulls, one slot per IO of the gate.
        ioIdsArray = new String[ioTypes.length];

        // A type switch counts as a change only after arming.
        if (isArmed()) {
            setPropertyChanged(true);
        }
    }

    public void loadIoPorts(int addressType) {
        // nothing to do here
    }

    public Object getValue() {
        // Slots with no matching row keep the value 0.
        int[] addresses = new int[25];
        for (int i = 0; i < addresses.length; i++) {
            addresses[i] = 0;
        }

        int rows = model.getRowCount();
        for (int i = 0; i < rows; i++) {
            String address = (String) this.model.getValueAt(i, COL_IO);

            // The row's IdItem id is the slot index. For example, a row with id 3 and address
            // "12.3" stores fromStringToInt("12.3") at addresses[3], so ids must lie between 0 and
            // 24.
            addresses[((IdItem) this.model.getValueAt(i, COL_TYPE)).getId()] = XioGateIOAddress.fromStringToInt(address);
        }

        return addresses;
    }

    public void setValue(Object value) {
        XioGateSettings gateSettings = (XioGateSettings) getGateSettings();
        if (gateSettings != null) {
            // Rows are rebuilt only when the settings can be read; otherwise the current rows
            // stay.
            setTable(MathUtils.getByte(gateSettings.getCompositeGateType()));
        }

        int rows = this.model.getRowCount();
        String address = "";
        // value must be an int array long enough to cover every row's IdItem id.
        int[] addresses = (int[]) value;
        for (int i = 0; i < rows; i++) { // Le celle della tabella
            address = XioGateIOAddress.fromIntToString(
                    addresses[ ((IdItem) this.model.getValueAt(i, COL_TYPE)).getId() ] );

            // Writing the cell fires a model event, so once armed this also marks the property
            // changed.
            model.setValueAt(address, i, COL_IO);
        }
    }

    public void arm() {
        // The isArmed check keeps the listener from being added twice.
        if (!isArmed()) {
            table.getModel().addTableModelListener(this);
        }

        super.arm();
    }

    public void destroy() {
        // The listener was added only if arm() ran, so it is removed only in that case.
        if (isArmed()) {
            table.getModel().removeTableModelListener(this);
        }

        super.destroy();
    }

    public String print(ExtCoreBean bean, Object value) {
        return super.print(bean, value);
    }

    private class IoTableModel extends DefaultTableModel {
        /**
         * JTable uses these classes to choose the renderer, so the IdItem column gets the local
         * renderer.
         */
        Class[] columnTypes = new Class[]{String.class, // 0 INPUT_OUTPUT
                IdItem.class, // 1 TYPE
                String.class // 2 IO
        };

        public IoTableModel() {
            // The table starts with zero rows and three headers taken from resources.
            super(new Object[0][3], new String[]{
                    ResourceManager.getString("xioGateLinksEditor.ioType"), ResourceManager.getString("xioGateLinksEditor.ioName"), ResourceManager.getString("xioGateLinksEditor.ioValue")
            });
        }

        public boolean isCellEditable(int row, int col) {
            // Only the address column can be edited; direction and name come from the gate type.
            return (col == COL_IO);
        }

        public Class getColumnClass(int c) {
            return columnTypes[c];
        }
    }

    private class LocalIdItemTableCellRenderer extends DefaultTableCellRenderer {
        public void setValue(Object value) {
            if (value == null) {
                super.setText("");

                return;
            }

            super.setText(((IdItem) value).toString());
        }

        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        }
    }

    private static class MyTextCellEditor extends DefaultCellEditor {
        /**
         * Lowered bevel lit with white and shaded with ColorConstraints.OAKS_SHADOW.
         */
        private Border silverLoweredBevel = new BevelBorder(BevelBorder.LOWERED, Color.white, ColorConstraints.OAKS_SHADOW);

        public MyTextCellEditor(final JTextField textField) {
            super(textField);

            textField.setEditable(true);
            textField.setBorder(silverLoweredBevel);
        }


        public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
            // A null cell opens as empty text.
            String stringValue = (value == null) ? "" : value.toString();

            ((JTextField) this.editorComponent).setText(convertStringValueToEditorValue(stringValue));

            return super.getTableCellEditorComponent(table, value, isSelected, row, column);
        }

        /**
         * Both conversions return their input, so the edited text is stored as typed.
         */
        public Object getCellEditorValue() {
            String stringValue = (String) super.getCellEditorValue();

            return convertEditorValueToStringValue(stringValue);
        }

        private String convertEditorValueToStringValue(String editorValue) {
            return editorValue;
        }

        private String convertStringValueToEditorValue(final String stringValue) {
            return stringValue;
        }
    }
}
