/*
 * Edits a property made of action steps as an eight-column table: step, delay, operator, object
 * type, object, command, parameter and timeout. build() must run before anything else, because it
 * creates the lookup arrays, the table and its per-column editors and renderers, and registers for
 * object-change events. setValue turns each ActionStep into a row through getRow, which resolves
 * descriptors and translated labels through ServiceManager and ResourceManager. getValue turns
 * rows back into a fixed array of ten steps. The inner ActionTable refills its combo models on
 * every editor or renderer request so each row offers choices that fit its operator and object
 * type.
 */
package axs.gui.bean.editors.varied;

import axs.Version;
import axs.client.event.ObjectChangeEvent;
import axs.client.event.ObjectChangeListener;
import axs.gui.bean.editors.PropertyEditor;
import axs.gui.commands.GuiRemoteIntrospector;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.swing.AxsTable;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiUtils;
import axs.gui.util.IdItem;
import axs.gui.util.PlantSettings;
import axs.gui.util.StringItem;
import axs.gui.util.editor.BeanComboCellEditor;
import axs.gui.util.editor.IdItemComboCellEditor;
import axs.gui.util.editor.SpinnerTableCellEditor;
import axs.gui.util.editor.StringItemComboCellEditor;
import axs.gui.util.exceptions.FormException;
import axs.gui.util.renderer.BeanComboTableCellRenderer;
import axs.gui.util.renderer.IdItemComboTableCellRenderer;
import axs.gui.util.renderer.SpinnerTableCellRenderer;
import axs.gui.util.renderer.StringItemComboTableCellRenderer;
import axs.object.beans.ActionStep;
import axs.object.beans.BeanConstants;
import axs.wsm.beans.BeanUtils;
import axs.wsm.beans.ExtGateBean;
import axs.wsm.descriptor.BaseDescriptor;
import axs.wsm.descriptor.Descriptor;

import com.google.common.collect.ImmutableSetMultimap;

import java.awt.Dimension;
import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;

import javax.swing.DefaultCellEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

public class ActionsEditor extends PropertyEditor implements BeanConstants, TableModelListener, ObjectChangeListener {

    /**
     * The inner ActionTable, created in build(); every other method reads and writes rows through
     * it.
     */
    private ActionTable table;
    private ActionTableModel tableModel;

    private static final int COL_STEP = 0;
    private static final int COL_DELAY = 1;
    private static final int COL_OPERATOR = 2;
    private static final int COL_OBJ_TYPE = 3;
    private static final int COL_OBJ = 4;
    private static final int COL_COMMAND = 5;
    private static final int COL_PARAMETER = 6;
    private static final int COL_TIMEOUT = 7;

    private static final int COLUMNS = 8;

    /**
     * Object types offered in the object-type column: the type-0 entry plus controllable types
     * that have at least one bean. Rebuilt by objectChanged.
     */
    private IdItem[] objectTypes;
    /**
     * Cached beans of type 1, read lazily by loadObjects to find used I/O ids; objectChanged sets
     * it back to null when a type-1 object changes.
     */
    private Collection gates;
    /**
     * Operator ids are stored as the ActionStep op. Id 0 is the blank entry and marks an empty
     * step that getValue skips. Ids 1, 2 and 3 take their labels from the Action.execute,
     * Action.test and Action.goto keys.
     */
    private static final IdItem[] operators = {
        new IdItem(0, ""),
        new IdItem(1, ResourceManager.getString("Action.execute")),
        new IdItem(2, ResourceManager.getString("Action.test")),
        new IdItem(3, ResourceManager.getString("Action.goto"))
    };

    /**
     * Static, so it is shared by every instance and replaced on each build(); it supplies the
     * parameter choices for operators 2 and 3.
     */
    private static IdItem[] stepsCount;

    /**
     * Build and init gui-constants and components.
     */
    public void build(){
        // Superclass setup runs first; the lookup arrays are then built before the table, because
        // getRow and rebuildCombo read them.
        super.build();
        stepsCount = buildStepsCount();
        objectTypes = buildObjectTypes();

        tableModel = new ActionTableModel(this, null);
        table = new ActionTable();
        table.setModel(tableModel);
        table.setRowHeight(26);

        // The step column has a fixed width of 50 pixels and centred text; it only shows the
        // 1-based row number.
        TableColumn col = table.getColumnModel().getColumn(COL_STEP);
        col.setPreferredWidth(50);
        col.setMinWidth(50);
        col.setMaxWidth(50);
        DefaultTableCellRenderer cellRenderer = new DefaultTableCellRenderer();
        cellRenderer.setHorizontalAlignment(DefaultTableCellRenderer.CENTER);
        col.setCellRenderer(cellRenderer);

        col = table.getColumnModel().getColumn(COL_DELAY);
        col.setPreferredWidth(50);
        col.setMinWidth(50);
        col.setMaxWidth(50);
        // Delay and timeout cells are spinners bounded to 0..120, so getValue can cast them
        // straight to Integer.
        col.setCellEditor(new SpinnerTableCellEditor(0, 120));
        col.setCellRenderer(new SpinnerTableCellRenderer(0, 120));

        col = table.getColumnModel().getColumn(COL_TIMEOUT);
        col.setPreferredWidth(50);
        col.setMinWidth(50);
        col.setMaxWidth(50);
        col.setCellEditor(new SpinnerTableCellEditor(0, 120));
        col.setCellRenderer(new SpinnerTableCellRenderer(0, 120));

        col = table.getColumnModel().getColumn(COL_OPERATOR);
        col.setCellEditor(new IdItemComboCellEditor(operators));
        col.setCellRenderer(new IdItemComboTableCellRenderer(operators));

        col = table.getColumnModel().getColumn(COL_OBJ_TYPE);
        col.setPreferredWidth(120);
        // These four columns get editors and renderers with no items; ActionTable.rebuildCombo
        // fills them for the current row each time they are requested.
        col.setCellEditor(new IdItemComboCellEditor());
        col.setCellRenderer(new IdItemComboTableCellRenderer());

        col = table.getColumnModel().getColumn(COL_OBJ);
        col.setPreferredWidth(120);
        col.setCellEditor(new BeanComboCellEditor());
        col.setCellRenderer(new BeanComboTableCellRenderer());

        col = table.getColumnModel().getColumn(COL_COMMAND);
        col.setPreferredWidth(150);
        col.setCellEditor(new StringItemComboCellEditor());
        col.setCellRenderer(new StringItemComboTableCellRenderer());

        col = table.getColumnModel().getColumn(COL_PARAMETER);
        col.setCellEditor(new IdItemComboCellEditor());
        col.setCellRenderer(new IdItemComboTableCellRenderer());

        // Paired with unregister(this) in destroy().
        register(this);
    }

    /**
     * Builds 12 items: ids 1..10 labelled with the step string followed by the number, so index 0
     * gets id 1 and the suffix " 1". After the loop k is 10, so id -2 (abort) goes to index 10 and
     * id -1 (exit) to index 11.
     */
    private IdItem[] buildStepsCount() {
        IdItem[] items = new IdItem[12];
        int k;
        String steps = ResourceManager.getString("Action.tableColumn.step");
        for(k=0;k<10;k++){
            items[k] = new IdItem(k + 1, steps + " " + (k + 1));
        }
        items[k++] = new IdItem(-2, ResourceManager.getString("Action.abort"));
        items[k] = new IdItem(-1, ResourceManager.getString("Action.exit"));
        return items;
    }

    /**
     * Keeps each item whose id is 0 or whose remote bean count is above zero, in the order
     * GuiUtils.getItems returns them. A RemoteException for one type is logged and only that type
     * is left out.
     */
    private IdItem[] buildObjectTypes(){
        LinkedList list = new LinkedList();
        IdItem[] items = GuiUtils.getItems(BeanUtils.getStrictlyControllableTypes());
        for(int k=0;k<items.length;k++){
            // Item ids are narrowed to short because bean types are short throughout this class.
            short type = (short)items[k].getId();
            try{
                if(type == 0 || ServiceManager.instance().getBeanCount(type) > 0){
                    list.add(items[k]);
                }
            } catch (RemoteException ex){
                GuiLogger.printEx(ex);
            }
        }
        return (IdItem[])list.toArray(new IdItem[list.size()]);
    }

    /**
     * The listener is added only when the editor is not yet armed, and super.arm() runs after the
     * check, so calling arm twice adds the listener only once.
     */
    public void arm() {
        if(!isArmed()){
            table.getModel().addTableModelListener(this);
        }
        super.arm();
    }

    /**
     * Removes the listener only if arm added it, mirroring the check in arm().
     */
    public void destroy() {
        unregister(this);

        if(isArmed()){
            table.getModel().removeTableModelListener(this);
        }
        super.destroy();
    }

    /**
     * Any model event, from any cell or row operation, marks the property as changed.
     */
    public void tableChanged(TableModelEvent e) {
        setPropertyChanged(true);
    }

    public void setReadOnly(boolean isReadOnly) {
        // The table is editable exactly when the editor is not read-only.
        setEnabled(!isReadOnly);
        if(!isReadOnly()){
            arm();
        }
        super.setReadOnly(isReadOnly);
    }

    public void setEnabled(boolean b) {
        table.setEnabled(b);
    }

    /**
     * Each call wraps the same table in a new scroll pane.
     */
    public JComponent getComponentEditor() {
        return new JScrollPane(table);
    }

    /**
     * Checks rows in order and throws on the first incomplete one, passing its 1-based number.
     * Operator 1 needs type, object and command; operator 2 also needs a parameter; operator 3
     * needs only a parameter; operator 0 always passes. Example: row index 2 with operator 3 and
     * no parameter throws with argument "3". The operator cell is cast and dereferenced, so it
     * must hold an IdItem.
     */
    public boolean checkValidity() throws FormException {
        for(int k=0;k<table.getRowCount();k++){
            IdItem item = (IdItem)table.getValueAt(k, COL_OPERATOR);
            int op = item.getId();
            Object type = table.getValueAt(k, COL_OBJ_TYPE);
            Object bean = table.getValueAt(k, COL_OBJ);
            Object parameter = table.getValueAt(k, COL_PARAMETER);
            Object command = table.getValueAt(k, COL_COMMAND);

            boolean gotcha = false;
            // if op != nop and obj type is not none then BEAN must be specified.
            switch(op){
                case 1:
                    gotcha = type == null || bean == null || command == null;
                    break;
                case 2:
                    gotcha = type == null || bean == null || command == null || parameter == null;
                    break;
                case 3:
                    gotcha = parameter == null;
                    break;
            }
            if(gotcha){
                throw new FormException("FormException.incompleteActionStep", new Object[]{String.valueOf(k + 1)});
            }
        }
        return true;
    }

    /**
     * Reads the first ten rows and packs steps whose operator is not 0 at the front. Example: if
     * only rows 0 and 3 are set, result[0] and result[1] come from them and result[2..9] are new
     * empty ActionSteps. Null type, object, command or parameter cells are stored as 0, 0, "" and
     * 0.
     */
    public Object getValue() {
        ActionStep[] result = new ActionStep[10];
        int k = 0, actionCount;
        for(actionCount=0;actionCount<10;actionCount++){
            IdItem item = (IdItem)table.getValueAt(actionCount, COL_OPERATOR);
            int op = item.getId();
            if(op != 0){
                int delay = ((Integer)table.getValueAt(actionCount, COL_DELAY)).intValue();
                int timeout = ((Integer)table.getValueAt(actionCount, COL_TIMEOUT)).intValue();
                IdItem type = (IdItem)table.getValueAt(actionCount, COL_OBJ_TYPE);
                short objType = type == null ? (short) 0 : (short)type.getId();
                BaseDescriptor bean = (BaseDescriptor)table.getValueAt(actionCount, COL_OBJ);
                int id = bean == null ? 0 : bean.getId();
                StringItem command = (StringItem)table.getValueAt(actionCount, COL_COMMAND);
                String sCommand = command == null ? "" : command.getItem();
                IdItem parameter = (IdItem)table.getValueAt(actionCount, COL_PARAMETER);
                int param = parameter == null ? 0 : parameter.getId();
                result[k++] = new ActionStep(delay, timeout, op, objType, id, sCommand, param);
            }
        }
        // Pads the array so callers always get exactly ten non-null entries.
        for(int j=k;j<10;j++){
            result[j] = new ActionStep();
        }
        return result;
    }

    /**
     * Clears all rows, then adds one row per step in array order. Rows are added through the
     * model, not ActionTable.setValueAt, so the dependent-column resets there do not run while
     * loading.
     */
    public void setValue(Object bean) {
        ActionStep[] steps = (ActionStep[])bean;

        DefaultTableModel model = (DefaultTableModel)table.getModel();
        model.setRowCount(0);
        for(int k=0;k<steps.length;k++){
            tableModel.addRow(getRow(steps[k], k));
        }
    }

    /**
     * Creates the table row for a step.
     * @param item ActionStep
     * @param k int order
     * @return Object[]
     */
    private Object[] getRow(ActionStep item, int k){
        // Builds one row in column order from a stored step, resolving ids into the same item
        // types the editors use, so getValue can cast them back.
        Object[] row = new Object[COLUMNS];
        // col 0
        row[COL_STEP] = new Integer(k + 1);
        // col 1
        row[COL_DELAY] = new Integer(item.getDelay());
        // col 7
        row[COL_TIMEOUT] = new Integer(item.getTimeout());
        // col 2
        row[COL_OPERATOR] = GuiUtils.findItem(operators, item.getOp());
        // col 3
        short objType = item.getBeanType();
        // Looks up the stored type in the current objectTypes list, which holds only types that
        // had beans when it was last built.
        row[COL_OBJ_TYPE] = GuiUtils.findItem(objectTypes, objType);
        // col 4
        BaseDescriptor bean = null;
        // A descriptor is fetched only for a non-zero type; if the remote call fails, the error is
        // logged and the cell stays null.
        if(objType != 0){
            try {
                bean = ServiceManager.instance().getDescriptor(objType, item.getBeanId());
            } catch (RemoteException ex) {
                GuiLogger.printEx(ex);
                bean = null;
            }
        }
        row[COL_OBJ] = bean;
        // col 5
        String command = item.getCommand();
        // Label choice: operator 1 uses the command translation. Operator 2 prefers the status
        // translation, falls back to the command translation, and keeps the status string if
        // neither is found. Operator 3 and any other operator keep an empty label.
        String result = "", status, testString;
        switch(item.getOp()){
            case 1:
                String commandKey = GuiUtils.getCommandStringKey(command);
                result = ResourceManager.getString(commandKey);
                break;
            case 2:
                status = ResourceManager.getString(GuiUtils.getStatusStringKey(command));
                if(GuiUtils.isTranslationFound(status)){
                    result = status;
                } else{
                    String key = GuiUtils.getCommandStringKey(command);
                    result = ResourceManager.getString(key);
                    testString = result;
                    if(!GuiUtils.isTranslationFound(testString)){
                        result = status;
                    }
                }
                break;
            case 3:
                break;
        }
        // Pairs the raw command name with its label; getValue stores only the raw name back.
        row[COL_COMMAND] = new StringItem(command, result);
        // col 6
        if(item.getOp() == 1){
            short type = ActionStep.paramTypeFor(command);
            if(type != 0 && item.getParam() > 0){
                try {
                    Descriptor desc = (Descriptor)ServiceManager.instance().getDescriptor(type, item.getParam());
                    row[COL_PARAMETER] = new IdItem(desc.getId(), desc.getName());
                } catch (RemoteException ex1) {
                    GuiLogger.printEx(ex1);
                }
            }
        } else{
            row[COL_PARAMETER] = GuiUtils.findItem(stepsCount, item.getParam());
        }
        return row;
    }

    public void objectChanged(ObjectChangeEvent ev) {
        // A change to a controllable type can move its bean count to or from zero, so the type
        // list is rebuilt.
        if(BeanUtils.isControllable(ev.getBeanType())){
            objectTypes = buildObjectTypes();
        }
        // Drops the cached gates so they are read again when needed.
        if(ev.getBeanType() == 1){
            gates = null;
        }
    }

    /**
     * Table dei valori specifici.
     */
    private class ActionTable extends AxsTable{
        private static final long serialVersionUID = -665610679266827288L;

        // Commands or states
        private StringItem[] commands;
        /**
         * Scratch fields overwritten on every call; they hold no state between calls.
         */
        private TableCellEditor editor;
        private TableCellRenderer renderer;
        private IdItem item;

        // No-arg commands returning a value that may still be executed, per bean type.
        private final ImmutableSetMultimap<Short,String> allowedNonVoid = ImmutableSetMultimap.<Short, String>builder()
                .putAll((short) 2, "incSize", "decSize")
                .put((short) 3, "resetApbUsersMap")
                .build();


        public ActionTable() {
            super();
            getTableHeader().setResizingAllowed(true);
            setPreferredScrollableViewportSize(new Dimension(600, 200));
        }

        /**
         * One editor instance serves the whole column, so for the four dependent columns its combo
         * is refilled for this row before it is returned. The editor must be a DefaultCellEditor
         * wrapping a JComboBox.
         */
        public TableCellEditor getCellEditor(int row, int col) {
            editor = getColumnModel().getColumn(col).getCellEditor();
            if(editor != null && isSingleCellEditor(col)){
                rebuildCombo((JComboBox)((DefaultCellEditor)editor).getComponent(), row, col);
            }
            return editor;
        }

        /**
         * Runs for every painted cell, so each paint refills the shared renderer combo for that
         * row. For the object column that includes the ServiceManager reads in loadObjects. The
         * renderer must itself be a JComboBox.
         */
        public TableCellRenderer getCellRenderer(int row, int col){
            renderer = getColumnModel().getColumn(col).getCellRenderer();
            if(renderer != null && isSingleCellEditor(col)){
                rebuildCombo((JComboBox)renderer, row ,col);
            }
            return renderer;
        }

        /**
         * Saves the current selection and restores it after the refill, so the cell keeps showing
         * its value even though the model has been replaced.
         */
        private void rebuildCombo(JComboBox cb, int row, int col){
            Object selectedItem = cb.getSelectedItem();
            DefaultComboBoxModel model = (DefaultComboBoxModel)cb.getModel();
            int operator = getOp(row);
            short objType = getObjectType(row);
            switch(col){
                case COL_OPERATOR:
                    GuiUtils.addAll(model, operators, true);
                    break;
                case COL_OBJ_TYPE:
                    // Only execute and test steps act on an object, so other operators get an
                    // empty type list.
                    if(operator == 1 || operator == 2){
                        GuiUtils.addAll(model, objectTypes, true);
                    }
                    else{
                        GuiUtils.emptiesModel(model);
                    }
                    // Se non è test allora azzera il timeout
                    if(operator != 2){
                        resetTimeoutAtRow(row);
                    }
                    break;
                case COL_OBJ:
                    // Type 0 means no type is chosen, or the operator is 0 or 3, as getObjectType
                    // reports.
                    if(objType != 0){
                        Collection items = loadObjects(objType);
                        GuiUtils.addAll(model, items.toArray(), true);
                    } else {
                        GuiUtils.emptiesModel(model);
                    }
                    break;
                case COL_COMMAND:
                    if(objType != 0){
                        if(operator == 1){
                            commands = getExecuteItems(objType);
                        } else if(operator == 2){
                            commands = getTestItems(objType);
                        } else{
                            commands = null;
                        }
                        GuiUtils.addAll(model, commands, true);
                    }
                    else{
                        GuiUtils.emptiesModel(model);
                    }
                    break;
                case COL_PARAMETER:
                    // Test and goto take a step target; execute takes descriptors of the type its
                    // chosen command needs; other operators take nothing.
                    if(operator == 2 || operator == 3){
                        GuiUtils.addAll(model, stepsCount, true);
                    }
                    else if(operator == 1){
                        GuiUtils.addAll(model, getParameters(row), true);
                    }
                    // Altri azzerano la combo
                    else{
                        GuiUtils.emptiesModel(model);
                    }
                    break;
                default:
                    GuiUtils.emptiesModel(model);
                    break;
            }
            cb.setSelectedItem(selectedItem);
        }

        /**
         * Rimuove il timeout al di fuori di test.
         * @param row int
         */
        private void resetTimeoutAtRow(int row){
            // Writes only when the value differs, so an already-zero timeout produces no extra
            // model event.
            Integer timeout = (Integer) getValueAt(row, COL_TIMEOUT);
            if(timeout != 0){
                setValueAt(new Integer(0), row, COL_TIMEOUT);
            }
        }

        /**
         * Retrieves all objects of the given type, leaving out the I/O used by gates when so configured.
         * @param heliosObjType short
         * @return Collection
         */
        private Collection loadObjects(short heliosObjType){
            Collection collection = new ArrayList();
            try {
                Collection beans = ServiceManager.instance().readDescriptor(heliosObjType);
                if(beans != null){
                    collection.addAll(beans);
                }

                // An empty result needs no filtering, so the settings and gates are not read.
                if(collection.size() == 0){
                    return collection;
                }

                if(heliosObjType == 6 || heliosObjType == 7){
                    // recupera la configurazione corrente
                    PlantSettings settings = new PlantSettings();
                    ServiceManager.instance().loadSettings(PlantSettings.CFG_SETTINGS_NAME, settings);
                    if(!settings.isActionsCheckUsedIO()){
                        return collection;
                    }
                    if(gates == null){
                        gates = ServiceManager.instance().readBean((short) 1,null);

                    }
                    if(gates != null){
                        ArrayList all = new ArrayList(collection);
                        ArrayList usedIoIds = new ArrayList();
                        // The collection is replaced by a filtered copy; `all` keeps the
                        // unfiltered list for the loop below.
                        collection = new ArrayList();
                        for(Iterator it = gates.iterator();it.hasNext();){
                            ExtGateBean bean = (ExtGateBean)it.next();
                            int[] ioIds = bean.getIoIdsArray();
                            for(int k=0;k<ioIds.length;k++){
                                usedIoIds.add(new Integer(ioIds[k]));
                            }
                        }

                        for(Iterator iter = all.iterator(); iter.hasNext();) {
                            BaseDescriptor base = (BaseDescriptor)iter.next();
                            if(!usedIoIds.contains(new Integer(base.getId()))){
                                collection.add(base);
                            }
                        }
                    }
                }
            } catch (RemoteException ex) {
                GuiLogger.printEx(ex);
            }
            return collection;
        }

        /**
         * Retrieves execute-er.
         * @return StringItem[]
         */
        private StringItem[] getExecuteItems(short type){
            Method[] allMethods;
            allMethods = GuiRemoteIntrospector.getCommandsMethods(type);

            LinkedList list = new LinkedList();
            for(int k=0;k<allMethods.length;k++){
                if (allMethods[k] != null && accept(type, allMethods[k])) {
                    String name = allMethods[k].getName();
                    list.add(new StringItem(name, GuiUtils.getCommandString(name)));
                }
            }
            StringItem[] result = (StringItem[])list.toArray(new StringItem[list.size()]);
            Arrays.sort(result);
            return result;
        }

        /**
         * A no-arg method is accepted in development builds, when it returns void, or when this
         * bean type lists its name in allowedNonVoid; an absent key gives an empty set, so that
         * check is false. A method with arguments is accepted only if paramTypeFor gives a
         * non-zero type, so its argument can be chosen in the parameter column.
         */
        private boolean accept(short type, Method method) {

            // No-arg commands must return void or be explicitly allowed,
            // except in development where all of them are accepted.
            if(method.getParameterTypes().length == 0) {
                if (Version.isDevelopment()) {
                    return true;
                } else if (method.getReturnType().equals(Void.TYPE)) {
                    return true;
                } else{
                    return allowedNonVoid.get(type).contains(method.getName());
                }
            }
            return ActionStep.paramTypeFor(method.getName()) != 0;
        }

        /**
         * Retrieves test-er.
         * @return StringItem[]
         */
        private StringItem[] getTestItems(short type){
            Method[] state=null, commands=null;
            try{
                state = GuiRemoteIntrospector.getStatusMethods(type);
                commands = GuiRemoteIntrospector.getCommandsMethods(type);
            } catch(Exception ex){
                GuiLogger.printEx(ex);
                return new StringItem[0];
            }
            LinkedList list = new LinkedList();
            for(int k=0;k<state.length;k++){
                String name = state[k].getName();
                list.add(new StringItem(name, GuiUtils.getStatusString(name)));
            }
            for(int k=0;k<commands.length;k++){
                if(GuiRemoteIntrospector.isStatusMethod(commands[k])){
                    String name = commands[k].getName();
                    String label = GuiUtils.getCommandString(name);
                    list.add(new StringItem(name, label));
                }
            }
            StringItem[] result = (StringItem[])list.toArray(new StringItem[list.size()]);
            Arrays.sort(result);
            return result;
        }

        /**
         * Operators 0 and 3 have no object, so they report type 0 whatever the cell holds.
         * Otherwise a missing type also gives 0.
         */
        private short getObjectType(int row){
            int operator = getOp(row);
            if(operator != 0 && operator != 3){
                item = (IdItem)getValueAt(row, COL_OBJ_TYPE);
                return item == null ? (short) 0 : (short)item.getId();
            }
            return 0;
        }

        /**
         * An empty operator cell counts as 0.
         */
        private int getOp(int row){
            item = (IdItem)getValueAt(row, COL_OPERATOR);
            return item == null ? 0 : item.getId();
        }

        private String getCommand(int row){
            StringItem command = (StringItem)getValueAt(row, COL_COMMAND);
            return command == null ? null : command.getItem();
        }

        /**
         * Returns null when the row's command maps to parameter type 0.
         */
        private IdItem[] getParameters(int row){
            IdItem[] items = null;
            short parTypeId = ActionStep.paramTypeFor(getCommand(row));
            if(parTypeId != 0){
                items = GuiUtils.descriptorToIdItem(GuiUtils.readDescriptors(parTypeId));
            }
            return items;
        }

        /**
         * These four columns have choices that depend on other cells of the row, so their combos
         * are refilled per request.
         */
        private boolean isSingleCellEditor(int col){
            return col == COL_OBJ || col == COL_OBJ_TYPE || col == COL_COMMAND || col == COL_PARAMETER;
        }

        /**
         * The new value is stored first, then dependent cells are cleared, even when the same
         * value is chosen again. Changing the operator clears type, object, command and parameter;
         * clearing the type recursively clears object and command again. Changing the type keeps
         * the parameter.
         */
        public void setValueAt(Object value, int row, int col){
            super.setValueAt(value, row, col);
            switch(col){
                // Reset other columns
                case COL_OPERATOR:
                    setValueAt(null, row, COL_OBJ_TYPE);
                    setValueAt(null, row, COL_OBJ);
                    setValueAt(null, row, COL_COMMAND);
                    setValueAt(null, row, COL_PARAMETER);
                    break;
                case COL_OBJ_TYPE:
                    setValueAt(null, row, COL_OBJ);
                    setValueAt(null, row, COL_COMMAND);
                    break;
            }
        }
    }
}
