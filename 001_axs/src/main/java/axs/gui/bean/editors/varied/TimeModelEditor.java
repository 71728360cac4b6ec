/*
 * Edits an array of time model definitions through two linked tables: a main table whose rows hold
 * seven weekday flags, a festive flag, a special flag and a time period descriptor, and a side
 * list of time periods not yet used. The north button moves the selected listed period into the
 * main table as a new row with every flag false, and the south button moves a selected row's
 * period back to the list. Both tables are rebuilt from the period map loaded by bean type, and
 * that map is reloaded and the current value reapplied when periods of that type change. Edits are
 * reported as property changes only after the editor is armed.
 */
package axs.gui.bean.editors.varied;

import axs.client.event.ObjectChangeEvent;
import axs.client.event.ObjectChangeListener;
import axs.gui.bean.editors.PropertyEditor;
import axs.gui.components.panels.TableListPanel;
import axs.gui.listener.BeanTableMouseListener;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiUtils;
import axs.gui.util.exceptions.FormException;
import axs.gui.util.renderer.BeanTableCellRenderer;
import axs.wsm.beans.TimeModelDefinition;
import axs.wsm.data.query.NameOrderedFilter;
import axs.wsm.descriptor.BaseDescriptor;
import axs.wsm.descriptor.Descriptor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.rmi.RemoteException;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/** 
 * Editor for a list of time model definitions, each assigning weekday,
 * festive and special flags to a time period.
 */
public class TimeModelEditor extends PropertyEditor implements TableModelListener, ActionListener, ObjectChangeListener {

    /**
     * Panel holding both tables; built in build and used by every other method, so build must run
     * first.
     */
    private TableListPanel panel;

    /**
     * All known time periods in query order, looked up by Integer time period id; the source for
     * both tables.
     */
    private Map<Integer, Descriptor> timePeriods;
    /**
     * Main table: columns 0 to 8 are Boolean flags from Monday to Sunday, then festive and
     * special, and column 9 is the period descriptor.
     */
    private TimeModelTableModel tableModel;

    private BeanTableMouseListener mouseListener;

    /**
     * Appends one single-column row per descriptor to the side list, following the map's iteration
     * order.
     */
    private void addToAvailableTimePeriods(Map<Integer, Descriptor> timePeriods) {
        Iterator it = timePeriods.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            Descriptor descriptor = (Descriptor) entry.getValue();
            panel.getListTableModel().addRow(new Object[] {descriptor});
        }
    }

    @Override
    public void build() {
        super.build();

        // Created before the panel, which is built around it.
        tableModel = new TimeModelTableModel(this, null);

        panel = new TableListPanel(tableModel);

        mouseListener = new BeanTableMouseListener(panel.getTable());
        panel.getTable().addMouseListener(mouseListener);
        panel.getTable().addMouseMotionListener(mouseListener);

        TableColumnModel tableColumnModel = panel.getTable().getColumnModel();
        int columnsCount = panel.getTable().getColumnCount();
        // Every column but the last is fixed at 35 pixels; the last, the period column, gets the
        // bean renderer instead.
        for (int i = 0; i < columnsCount - 1; i++) {
            TableColumn tableColumn = tableColumnModel.getColumn(i);
            tableColumn.setPreferredWidth(35);
            tableColumn.setMinWidth(35);
            tableColumn.setMaxWidth(35);
        }
        tableColumnModel.getColumn(columnsCount - 1).setCellRenderer(new BeanTableCellRenderer());

        // The period map must be filled before the list shows it, so the list starts with every
        // known period.
        loadTimePeriods();
        addToAvailableTimePeriods(timePeriods);

        panel.getNorthButton().addActionListener(this);
        panel.getSouthButton().addActionListener(this);

        // register for changes
        register(this);
    }

    /**
     * Replaces timePeriods with a new map of the descriptors read for bean type 44, ordered by
     * name.
     */
    private void loadTimePeriods() {
        Collection timePeriodsCollection = null;

        try {
            NameOrderedFilter valueObject = new NameOrderedFilter();

            // 44 is the time period bean type
            timePeriodsCollection = ServiceManager.instance().readDescriptor((short) 44, valueObject);
        } catch (RemoteException ex) {
            // When a remote read fails after periods were already loaded, the old map stays as it
            // is.
            GuiLogger.printEx(ex);
            // keep the previously loaded time periods
            if (timePeriods != null)
                return;
        }

        // changing in a hashmap
        timePeriods = new LinkedHashMap<Integer, Descriptor>();
        // A fresh LinkedHashMap keeps the name order of the query result.
        GuiUtils.putAll(timePeriodsCollection, timePeriods);
    }

    /** @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent) */
    @Override
    public final void actionPerformed(ActionEvent e) {
        BaseDescriptor descriptor;
        Object point;

        Object sourceObject = e.getSource();
        // North button: turns the selected listed period into a new main-table row and removes it
        // from the list.
        if (sourceObject.equals(panel.getNorthButton())) {
            descriptor = panel.getRightSelectedValue();
            if (descriptor != null) {
                // The nine flags start false, so checkValidity rejects the row until at least one
                // is ticked.
                TimeModelDefinition object = new TimeModelDefinition(false, false, false, false, false, false, false, false, false, descriptor.getId());
                addTableRow(object);
                panel.getListTableModel().removeRow(panel.getRightSelectedRow());
            }
        } else if (sourceObject.equals(panel.getSouthButton())) {
            // South button: the row's descriptor goes back to the list, so it can be picked again.
            int row = panel.getTable().getSelectedRow();
            if (row >= 0) {
                // column 9 holds the time period
                point = panel.getTable().getValueAt(row, 9);
                tableModel.removeRow(row);
                panel.getListTableModel().addRow(new Object[] {point});
            }
        }
    }

    private void addTableRow(TimeModelDefinition definition) {
        // The row shows the descriptor from timePeriods, not one built from the definition, so an
        // id absent from the map adds no row and logs a warning.
        Object object = timePeriods.get(new Integer(definition.getTimePeriodId()));
        if (object == null) {
            GuiLogger.warn(TimeModelEditor.class, "not found time period (check integrity)");
            return;
        }

        tableModel.addRow(new Object[] {
            definition.isMonday(), definition.isTuesday(), definition.isWednesday(), definition.isThurday(), definition.isFriday(), definition.isSaturday(), definition.isSunday(),
            definition.isFestive(), definition.isSpecial(), object});
    }

    /** Defines if the component is in read only mode or not. */
    @Override
    public void setReadOnly(boolean readOnly) {
        // Disabling happens first; arming only in editable mode, so a read-only editor never
        // listens to table edits.
        setEnabled(!readOnly);
        if (!readOnly)
            arm();
        super.setReadOnly(readOnly);
    }

    @Override
    public void setEnabled(boolean enabled) {
        panel.setEnabled(enabled);
        super.setEnabled(enabled);
    }

    @Override
    public void arm() {
        // The isArmed check stops a second listener being added when arm is called again.
        if (!isArmed())
            tableModel.addTableModelListener(this);
        super.arm();
    }

    /** 
     * Removes all references and all listeners from class. Perform the
     * same operation do destroy in Swing components.
     */
    @Override
    public void destroy() {
        // Undoes the registrations made in build and arm before the references are dropped.
        unregister(this);

        if (isArmed())
            tableModel.removeTableModelListener(this);

        panel.getNorthButton().removeActionListener(this);
        panel.getSouthButton().removeActionListener(this);

        panel.getTable().removeMouseListener(mouseListener);
        panel.getTable().removeMouseMotionListener(mouseListener);
        mouseListener = null;

        timePeriods.clear();
        timePeriods = null;

        super.destroy();
    }

    /** 
     * Returns the component that will be responsible to capture
     * and / or display property values.
     * 
     * @return The data maintenance component.
     */
    @Override
    public JComponent getComponentEditor() {
        return panel;
    }

    @Override
    public boolean checkValidity() throws FormException {
        // An empty table is reported as not valid, without an exception.
        int rowCount = tableModel.getRowCount();
        if (rowCount > 0) {
            for (int i = 0; i < rowCount; i++) {
                // each row needs at least one of the nine flag columns set
                int method = 0;
                boolean status = false;

                // Reads flags left to right and stops at the first true one; for a row with only
                // festive set, columns 0 to 7 are read and the loop ends at 7.
                while (!status && method < 9)
                    status = (Boolean) tableModel.getValueAt(i, method++);

                // A row with all nine flags false fails the whole check with the resource key of
                // the message.
                if (!status)
                    throw new FormException("FormException.invalidTimeModelDefinition");
            }

            return true;
        }

        return false;
    }

    @Override
    public final void tableChanged(TableModelEvent e) {
        // Any main-table change, including added or removed rows, marks the property as changed.
        setPropertyChanged(true);
    }

    private String[] getTableHeaders() {
        String[] headers = new String[8];
        headers[0] = "";
        headers[1] = ResourceManager.getString("WorkedHoursCal.Sunday");
        headers[2] = ResourceManager.getString("WorkedHoursCal.monday");
        headers[3] = ResourceManager.getString("WorkedHoursCal.tuesday");
        headers[4] = ResourceManager.getString("WorkedHoursCal.wednesday");
        headers[5] = ResourceManager.getString("WorkedHoursCal.thursday");
        headers[6] = ResourceManager.getString("WorkedHoursCal.friday");
        headers[7] = ResourceManager.getString("WorkedHoursCal.saturday");

        // shifting the array to place "Sunday" at the end of the array (i.e. after Saturday)
        String temp = headers[1];
        System.arraycopy(headers, 1, headers, 0, headers.length - 1);
        headers[headers.length - 1] = temp;
        headers[0] = null;

        String[] list = new String[10];
        System.arraycopy(headers, 1, list, 0, headers.length - 1);
        list[7] = ResourceManager.getString("TimeModel.tableColumn.festive");
        list[8] = ResourceManager.getString("TimeModel.tableColumn.special");
        list[9] = ResourceManager.getString("TimeModel.tableColumn.period");

        return list;
    }

    @Override
    public Object getValue() {
        // Rebuilds each definition from its row, reading columns in the same order addTableRow
        // writes them.
        int rowCount = tableModel.getRowCount();
        TimeModelDefinition[] definitions = new TimeModelDefinition[rowCount];

        for (int i = 0; i < rowCount; i++) {
            boolean monday = (Boolean) tableModel.getValueAt(i, 0);
            boolean tuesday = (Boolean) tableModel.getValueAt(i, 1);
            boolean wednesday = (Boolean) tableModel.getValueAt(i, 2);
            boolean thursday = (Boolean) tableModel.getValueAt(i, 3);
            boolean friday = (Boolean) tableModel.getValueAt(i, 4);
            boolean saturday = (Boolean) tableModel.getValueAt(i, 5);
            boolean sunday = (Boolean) tableModel.getValueAt(i, 6);
            boolean festive = (Boolean) tableModel.getValueAt(i, 7);
            boolean special = (Boolean) tableModel.getValueAt(i, 8);
            // Only the descriptor's id is stored, so display changes to the period do not affect
            // the value.
            int timePeriodId = ((Descriptor) tableModel.getValueAt(i, 9)).getId();
            definitions[i] = new TimeModelDefinition(monday, tuesday, wednesday, thursday, friday, saturday, sunday, festive, special, timePeriodId);
        }

        return definitions;
    }

    @Override
    public void setValue(Object object) {
        // Works on a copy so the full period map is kept while used periods are removed from the
        // list.
        Map<Integer, Descriptor> tempPeriods = new LinkedHashMap<Integer, Descriptor>(timePeriods);

        // Both tables are cleared first, so setting a value replaces and does not add to the
        // previous state.
        panel.getListTableModel().setRowCount(0);
        tableModel.setRowCount(0);

        TimeModelDefinition[] weekDays = (TimeModelDefinition[]) object;
        for (int i = 0; i < weekDays.length; i++) {
            TimeModelDefinition definition = weekDays[i];
            addTableRow(definition);

            Integer key = new Integer(definition.getTimePeriodId());
            // With periods 1, 2 and 3 and one definition for period 2, the main table gets one row
            // for period 2 and the list keeps periods 1 and 3.
            tempPeriods.remove(key);
        }

        addToAvailableTimePeriods(tempPeriods);
    }

    /**
     * Only time period changes matter here; other bean types are ignored.
     */
    @Override
    public final void objectChanged(ObjectChangeEvent bean) {
        // 44 is the time period bean type
        if (bean.getBeanType() == 44) {
            loadTimePeriods();

            // The internal-change flag is set around the rebuild and cleared after it.
            setInternalChange(true);
            // Round trip of the current rows against the reloaded map: rows pick up the new
            // descriptors, rows whose period is gone are dropped with a warning, and new periods
            // appear in the list.
            setValue(getValue());
            setInternalChange(false);
        }
    }
}
