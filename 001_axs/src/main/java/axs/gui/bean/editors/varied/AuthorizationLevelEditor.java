/*
 * Edits a list of authorization rows, each pairing a time model with a set of terminals and an
 * action, inside a property form. build loads time models, terminals and actions from
 * ServiceManager into hashtables keyed by id, then filters time models and terminals by the site
 * chosen in a sibling "site" editor. Time models not yet used fill the right-hand list; ADD moves
 * one into the table and REMOVE moves it back. While the table has rows the site editor is locked,
 * so the site cannot change under rows built from its time models and terminals. Object change
 * events reload the matching hashtable and rebuild the dependent list, combo or terminal editor.
 */
package axs.gui.bean.editors.varied;

import axs.client.event.ObjectChangeEvent;
import axs.client.event.ObjectChangeListener;
import axs.client.event.StatusChangeEvent;
import axs.gui.bean.editors.PropertyEditor;
import axs.gui.bean.editors.combo.SiteRequiredAuthComboEditor;
import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.components.panels.AuthorizationLevelTableListPanel;
import axs.gui.listener.BeanTableMouseListener;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiUtils;
import axs.gui.util.VisibilityUtils;
import axs.gui.util.comparator.ComparatorFactory;
import axs.gui.util.editor.BeanComboCellEditor;
import axs.gui.util.exceptions.FormException;
import axs.gui.util.renderer.BeanComboTableCellRenderer;
import axs.gui.util.renderer.BeanTableCellRenderer;
import axs.wsm.beans.AuthorizationLevelItem;
import axs.wsm.beans.BeanUtils;
import axs.wsm.descriptor.BaseDescriptor;
import axs.wsm.descriptor.TerminalDescriptor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;

import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

public class AuthorizationLevelEditor extends PropertyEditor implements ActionListener, TableModelListener, ObjectChangeListener
{
    /**
     * Column indexes into the authorization table; checkValidity reads column 1 directly, so it
     * must stay equal to COL_TERMINALS.
     */
    private final int COL_TIME_MODEL = 0;
    private final int COL_TERMINALS = 1;
    private final int COL_ACTION = 2;

    private AuthorizationLevelTableListPanel panel;
    private Hashtable <Integer, TerminalDescriptor>terminals;
    private Hashtable timeModels;
    private Hashtable actions;
    private AuthorizationTableModel tableModel;

    private Collection siteTerminals;
    private TerminalsCellEditor tce;
    private static final String ADD = "add";
    private static final String REMOVE = "remove";
    private DefaultCellEditor actionCellEditor;
    private TableCellRenderer actionCellRenderer;
    private BeanTableMouseListener mouseListener;
    private SiteRequiredAuthComboEditor siteEditor;
    private ActionListener listener;
    /**
     * Restored by setValue and replaced on ADD and REMOVE only to keep its length equal to the row
     * count for the limit of 8 rows; its elements are never filled.
     */
    private AuthorizationLevelItem [] auths;

    public AuthorizationLevelEditor() {
    }

    /**
     * The order matters: the loads run before settingSiteEditor, whose rebuildTimeModels reads
     * timeModels, and before filterBySite reads terminals; tce must exist before it is rebuilt.
     * register(this) comes last so objectChanged only fires on a fully built editor.
     */
    public void build() {
        super.build();
        siteEditor = (SiteRequiredAuthComboEditor) getEditor("site");
        tableModel = new AuthorizationTableModel(this);
        panel = new AuthorizationLevelTableListPanel(tableModel);
        tce = new TerminalsCellEditor(this);
        // Only the time model column is passed to the mouse listener.
        this.mouseListener = new BeanTableMouseListener(panel.getTable(), new int [] {COL_TIME_MODEL} );
        panel.getTable().addMouseListener(mouseListener);
        panel.getTable().addMouseMotionListener(mouseListener);

        loadTimeModels();
        loadTerminals();
        loadActions();

        panel.getNorthButton().setActionCommand(ADD);
        panel.getNorthButton().addActionListener(this);
        panel.getSouthButton().setActionCommand(REMOVE);
        panel.getSouthButton().addActionListener(this);

        settingSiteEditor();
        siteTerminals = filterBySite( terminals.elements(),
                getSelectedSiteId(),
                false);

        panel.getTable().getColumnModel().getColumn(COL_TIME_MODEL).setCellRenderer(new BeanTableCellRenderer());
        tce.rebuild(siteTerminals);
        TableColumn column = panel.getTable().getColumnModel().getColumn(COL_TERMINALS);
        column.setCellRenderer( new TableTerminalButton(this) );
        column.setCellEditor( tce );

        column = panel.getTable().getColumnModel().getColumn(COL_ACTION);
        ArrayList lActionTypes = new ArrayList();
        lActionTypes.addAll(actions.values());
        // Actions are sorted with the descriptor comparator so the combo and the renderer share
        // the same order.
        Collections.sort(lActionTypes,ComparatorFactory.getDescriptorComparator());
        BaseDescriptor [] descrs = GuiUtils.toArray(lActionTypes);
        actionCellEditor = new BeanComboCellEditor(descrs);
        actionCellRenderer = new BeanComboTableCellRenderer(descrs);
        column.setCellEditor(actionCellEditor);
        column.setCellRenderer(actionCellRenderer);        

        // hide the action column for users without view right on actions
        if(!VisibilityUtils.hasViewRight((short) 25)) {
            column.setMinWidth(0);
            column.setMaxWidth(0);
            column.setPreferredWidth(0);
        }
        register(this);
    }

    /**
     * Hooks the site combo so a new selection rebuilds the lists, then filters the time models
     * once for the current site.
     */
    private void settingSiteEditor() {
        if ( siteEditor != null) {
           listener = new AuthorizationLevelEditorClosure(this);

           siteEditor.getCombo().addActionListener(listener);
        }

        rebuildTimeModels();
    }

    /**
     * The renderer's selected action id is read before setValues and looked up again after, so a
     * reload of the actions keeps showing the same action; for example id 7 is found in the new
     * array by id rather than by position.
     */
    private void rebuildActions() {
        ArrayList lActionTypes = new ArrayList();
        lActionTypes.addAll(actions.values());
        Collections.sort(lActionTypes,ComparatorFactory.getDescriptorComparator());
        BaseDescriptor [] descrs = GuiUtils.toArray(lActionTypes);

        ((BeanComboCellEditor)actionCellEditor).setValues(descrs);
        BeanComboTableCellRenderer bcRenderer = (BeanComboTableCellRenderer)actionCellRenderer;
        int actionId = ((BaseDescriptor)bcRenderer.getSelectedItem()).getId();
        bcRenderer.setValues(descrs);
        bcRenderer.setSelectedItem(GuiUtils.findId(bcRenderer,actionId));
        panel.getTable().repaint();
    }

    /**
     * Rows already in the table are subtracted first, so the right-hand list offers only unused
     * time models; with models A, B and C for the site and A in the table, the list shows B and C.
     */
    private void rebuildTimeModels() {
        Collection remained = filterBySite( timeModels.elements(),
                getSelectedSiteId(),
                true);
        if ( remained == null) {
            panel.getListTableModel().setRowCount(0); // remove all entries from table model
            return;
        }

        removeSelectedTimeModels(remained);

        panel.getListTableModel().setRowCount(0); // remove all entries from table model

        Iterator i = remained.iterator();
        while (i.hasNext())
            panel.getListTableModel().addRow(new Object[] {i.next()});
    }

    /**
     * Recomputes siteTerminals from the current site so the ADD check and the terminal editor
     * match the selection.
     */
    private void rebuildTerminals() {
        siteTerminals = filterBySite( terminals.elements(),
                getSelectedSiteId(),
                false);
        tce.rebuild(siteTerminals);
        TerminalsCellEditor._access$300(tce);
    }

    /**
     * With siteId 3 and duplicateSite true, descriptors of site 3 and site 0 are kept; with
     * duplicateSite false only site 3 is kept. Time models pass true and terminals false, so
     * site-0 time models are offered on every site but terminals are not. The result is always a
     * new sorted list, empty when nothing matches.
     */
    private Collection filterBySite(Enumeration sources, int siteId, boolean duplicateSite) {
        ArrayList result = new ArrayList();

        while ( sources.hasMoreElements() ) {
            BaseDescriptor process = (BaseDescriptor)sources.nextElement();
            if (process.getSite() == siteId
                    || (duplicateSite && process.getSite() == 0)) {
                result.add(process);
            }
        }

        Collections.sort(result, ComparatorFactory.getDescriptorComparator());

        return result;
    }

    /**
     * Builds one AuthorizationLevelItem per table row, in row order, with the ids read from the
     * table model.
     */
    public Object getValue() {
        int rows = panel.getTable().getRowCount();
        AuthorizationLevelItem items [] = new AuthorizationLevelItem [rows];
        for (int i = 0; i < rows; i++) {
            int modelId = tableModel.getTimeModel(i);
            int [] terminals = tableModel.getTerminals(i);
            int actionId = tableModel.getAction(i);
            items[i] = new AuthorizationLevelItem (modelId, actionId, terminals);
        }

        return items;
    }

    /**
     * The table is cleared before the null check, so null empties the editor. Ids missing from
     * timeModels or actions put null in that cell. Both rebuilds run after the rows are added so
     * the right-hand list excludes the loaded time models.
     */
    public void setValue(final Object value) {
        tableModel.setRowCount(0);
        auths = null;
        if (value == null)
            return;
        auths = (AuthorizationLevelItem [])value;

        // A loaded non-empty list locks the site choice at once, before any table event arrives.
        if (auths.length > 0 && siteEditor != null)
            siteEditor.setReadOnly(true);

        for (int i = 0; i < auths.length; i++) {
            int modelId = auths[i].getTimeModelId();
            int actionId = auths[i].getActionId();
            int [] terminalsIds = auths[i].getTerminalIds();

            Object timeModel = timeModels.get(new Integer(modelId));
            Object action = actions.get(new Integer(actionId));

            TableTerminalButton ttb = new TableTerminalButton(this);
            ttb.setTerminalsArray(terminalsIds);
            tableModel.addRow(new Object []{timeModel, ttb, action});
        }

        rebuildTimeModels();
        rebuildTerminals();
    }

    /**
     * Relies on the descriptors' equals, because the list holds descriptors from a fresh filter,
     * not the table cells.
     */
    private void removeSelectedTimeModels(Collection source) {

        for (int i = 0; i< tableModel.getRowCount(); i++) {
           BaseDescriptor curr_d = (BaseDescriptor)tableModel.getValueAt(i,COL_TIME_MODEL);
           source.remove(curr_d);
        }
    }

    /**
     * The isArmed guard keeps the table listener from being added twice on repeated arm calls;
     * destroy removes it under the same check.
     */
    public void arm() {
        if(!this.isArmed()) {
            this.tableModel.addTableModelListener(this);
        }
        super.arm();
    }

    public void setReadOnly(boolean flag) {
        setEnabled(!flag);

        if(!flag) {
            arm();
        }
        super.setReadOnly(flag);
    }

    /**
     * findEditor runs first so the site editor is resolved lazily when build did not find it.
     */
    public void setEnabled(boolean flag) {
        findEditor();
        this.actionCellEditor.getComponent().setEnabled(flag);
        ((BeanComboTableCellRenderer)this.actionCellRenderer).setEnabled(flag);
        this.panel.getListTable().setEnabled(flag);
        this.panel.getNorthButton().setEnabled(flag);
        this.panel.getSouthButton().setEnabled(flag);
        this.tce.setEnabled(flag);
    }

    public JComponent getComponentEditor() {
        return this.panel;
    }

    /**
     * An empty table is valid; otherwise each row must have at least one terminal, and the first
     * row without any raises the form exception.
     */
    public boolean checkValidity() throws FormException {
        int count = this.tableModel.getRowCount();
        if(count == 0) {
            return true;
        }
        for(int i = 0; i < count; i++) {
            TableTerminalButton ttb = (TableTerminalButton) this.tableModel.getValueAt(i,1);
            if (ttb.getTerminals().size() == 0)
                throw new FormException("FormException.invalidTerminalSelected");
        }

        return true;
    }

    public void actionPerformed(ActionEvent e) {
        String cmd = ((JButton) e.getSource()).getActionCommand();
        if(cmd.equals(ADD)) {
            // With 8 rows already the ninth ADD shows an info dialog and adds nothing.
            if ( auths != null && auths.length >= 8) {
                AxsDialogs.infoDialog(ResourceManager.getString("Dialog.info.only8TimeModel"));
                return;
            }
            BaseDescriptor desc = panel.getRightSelectedValue();
            if(desc == null) {
                return;
            }
            // No row is added when the selected site has no terminals, since such a row could
            // never pass checkValidity.
            if ( siteTerminals.size() == 0) {
                errorDialog(ResourceManager.getString("Dialog.error.noTerminalsAvailable"));
                return;
            }

            Object [] row = new Object [3];
            row[COL_TIME_MODEL] = desc;
            row[COL_TERMINALS] = new TableTerminalButton(this);
            // New rows start with the action stored under key 0.
            row[COL_ACTION] = actions.get(new Integer(0));
            tableModel.addRow(row);

            if (auths == null) auths = new  AuthorizationLevelItem [0];

            // the array length only tracks the row count for the limit check above
            auths = new AuthorizationLevelItem [auths.length + 1];

            // The time model leaves the right-hand list so it cannot be added twice.
            panel.getListTableModel().removeRow(panel.getRightSelectedRow());

        } else if(cmd.equals(REMOVE)) {
            int row = panel.getTable().getSelectedRow();
            if(row >= 0) {
                // The descriptor is read before removeRow so it can return to the right-hand list.
                BaseDescriptor desc = (BaseDescriptor) panel.getTable().getModel().getValueAt(row, COL_TIME_MODEL);
                tableModel.removeRow(row);

                if (auths.length > 0) {
                    auths = new AuthorizationLevelItem [auths.length - 1];
                }

                panel.getListTableModel().addRow(new Object[] {desc});
            }
        }
    }

    /**
     * Does nothing once the site editor is known; otherwise it fetches it, rebuilds terminals and
     * time models for its site and adds the table listener.
     */
    private void findEditor() {
        if (siteEditor != null)
            return;
        siteEditor = (SiteRequiredAuthComboEditor) getEditor("site");
        rebuildTerminals();

        settingSiteEditor();
        tableModel.addTableModelListener(this);
    }

    /**
     * Any table edit marks the property changed; the site lock follows the row count, so removing
     * the last row frees the site again.
     */
    public void tableChanged(TableModelEvent e) {
        setPropertyChanged(true);

        if ( tableModel.getRowCount() > 0)
            setSiteEditorReadOnly(true);
        else
            setSiteEditorReadOnly(false);
    }

    private void setSiteEditorReadOnly(boolean flag) {
        if (siteEditor == null)
            return;
        siteEditor.setReadOnly(flag);
        siteEditor.setDefinitionDone(flag);
    }

    /**
     * Without a site editor, a positive site from the bean is used when either GuiUtils check
     * holds; otherwise 0 is returned when there is no editor or no value, and 0 then matches only
     * site-0 descriptors in filterBySite.
     */
    private int getSelectedSiteId ()
    {
        if ( siteEditor == null &&
                (GuiUtils.isXAM() || GuiUtils.isMiniXAtlas()) &&
                    getBean().getSite() > 0)
        {
            return getBean().getSite();
        }

        if ( siteEditor == null || siteEditor.getValue() == null) {
            return 0;
        }

        return ((Integer)siteEditor.getValue()).intValue();
    }

    public void statusChanged(StatusChangeEvent evt) {}

    /**
     * Type 25 is the type loadActions reads and 43 the type loadTimeModels reads; terminal types
     * reload the hashtable but rebuild only when the terminal editor reports its panel needs it.
     */
    public void objectChanged(ObjectChangeEvent evt) {

        short changedObjType = evt.getBeanType();

        if (changedObjType == 25) {
            loadActions();
            rebuildActions();
        }
        else if (changedObjType == 43) {
            loadTimeModels();
            rebuildTimeModels();
        }
        else if (BeanUtils.isAccessControlTerminal(changedObjType) ||
                       BeanUtils.isLegacyAcTypes(changedObjType))
        {
            loadTerminals();
            if (tce != null && tce.checkIfPanelIsToRefresh())
                rebuildTerminals();
        }
    }

    /**
     * Detaches every listener added in build and arm so the panel and site combo no longer call
     * back into this editor.
     */
    public void destroy() {
        unregister(this);
        if(siteEditor != null && siteEditor.getCombo() != null) {
            siteEditor.getCombo().removeActionListener(listener);
        }
        panel.getNorthButton().removeActionListener(this);
        panel.getSouthButton().removeActionListener(this);
        panel.getTable().removeMouseListener(mouseListener);
        panel.getTable().removeMouseMotionListener( mouseListener );
        if(isArmed()) {
            tableModel.removeTableModelListener(this);
        }
        tce.destroy();
        super.destroy();
    }

    /**
     * Never returns null: a RemoteException is logged and an empty list is returned, so callers
     * can iterate and add to the result.
     */
    public static Collection readDescriptors(short[] type) {
        Collection c = null;

        try {
            c = ServiceManager.instance().readDescriptor(type);
        } catch(RemoteException re) {
            GuiLogger.error(AuthorizationLevelEditor.class, "error loading object list");
            GuiLogger.printEx(re);
        }

        c = (c == null) ? new ArrayList() : c;
        return c;
    }

    /**
     * Clearing instead of replacing keeps the same hashtable instance in use on reloads.
     */
    private void loadTimeModels() {

        if(timeModels == null) {
            timeModels = new Hashtable();
        } else {
            timeModels.clear();
        }
        GuiUtils.putAll(readDescriptors(new short[] {43}), timeModels);
    }

    private void loadTerminals()
    {
        if (terminals == null)
            terminals = new Hashtable<Integer, TerminalDescriptor>();
        else
            terminals.clear();
        
        // Every controllable terminal is kept, but legacy terminals only when they report access
        // control, keyed by their id.
        GuiUtils.putAll(readDescriptors(BeanUtils.getControllableTerminalTypes()), terminals);
        
        Collection <TerminalDescriptor> legacyACs = readDescriptors(BeanUtils.getLegacyAcTypes());
        for (TerminalDescriptor legacyAC : legacyACs)
        {
            if (legacyAC.isAccessControl())
                terminals.put(new Integer(legacyAC.getId()), legacyAC);
        }
    }

    private void loadActions() {

        if(actions == null) {
            actions = new Hashtable();
        } else {
            actions.clear();
        }
        Collection actionsColl = readDescriptors(new short[] {25});
        // The none descriptor is added on every load, so the action combo always has it even when
        // the service returns nothing.
        actionsColl.add(GuiUtils.getNoneDummyDescriptor());
        GuiUtils.putAll(actionsColl, actions);
    }

    /**
     * Lets other classes reach rebuildTerminals; the static methods below likewise expose
     * rebuildTimeModels, the terminal fields, the site id, filterBySite and errorDialog.
     */
    static void access$100(AuthorizationLevelEditor editor) {
        editor.rebuildTerminals();
    }

    static void access$200(AuthorizationLevelEditor editor) {
        editor.rebuildTimeModels();
    }

    static Collection access$402(AuthorizationLevelEditor editor, Collection siteTerminals) {
        editor.siteTerminals = siteTerminals;
        return siteTerminals;
    }

    static Hashtable access$500(AuthorizationLevelEditor editor) {
        return editor.terminals;
    }

    static int access$600(AuthorizationLevelEditor editor) {
        return editor.getSelectedSiteId();
    }

    static Collection access$700(AuthorizationLevelEditor editor, Enumeration sources, int siteId, boolean duplicateSite) {
        return editor.filterBySite(sources, siteId, duplicateSite);
    }

    static Collection access$400(AuthorizationLevelEditor editor) {
        return editor.siteTerminals;
    }

    static void access$800(AuthorizationLevelEditor editor, String message) {
        editor.errorDialog(message);
    }
}
