/*
 * Edits a user's card technologies, an array of UserTechnology, in a table with add and remove
 * buttons. build loads the card formats once and keys them by id, adding an id 0 placeholder. The
 * table shows the base list through a filter that hides entries with an unknown format and a sort
 * that keeps edited rows in place. setValue and getValue copy entries in and out under the list's
 * lock. The table format converts stored codes to cell text and back, and rebuilds the code when
 * the format changes, while checkValidity rejects entries still on the placeholder.
 */
package axs.gui.bean.editors.varied;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.listener.UserCodeTableMouseListener;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.swing.AxsTable;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiUtils;
import axs.gui.util.comparator.ComparatorFactory;
import axs.gui.util.editor.BeanComboCellEditor;
import axs.gui.util.editor.HexTextFieldCellEditor;
import axs.gui.util.exceptions.FormException;
import axs.gui.util.renderer.BeanTableCellRenderer;
import axs.gui.util.renderer.EnumTranslatableTableCellRenderer;
import axs.util.TextUtils;
import axs.wsm.beans.UserTechnology;
import axs.wsm.beans.VehicleUtils;
import axs.wsm.descriptor.BaseDescriptor;
import axs.wsm.descriptor.CardFormatDescriptor;
import axs.xatlas.types.UserCodeOrigin;

import ca.odell.glazedlists.BasicEventList;
import ca.odell.glazedlists.EventList;
import ca.odell.glazedlists.FilterList;
import ca.odell.glazedlists.SortedList;
import ca.odell.glazedlists.gui.WritableTableFormat;
import ca.odell.glazedlists.matchers.Matcher;
import ca.odell.glazedlists.swing.AdvancedTableModel;
import ca.odell.glazedlists.swing.GlazedListsSwing;

import gnu.trove.TIntObjectHashMap;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.rmi.RemoteException;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JToolBar;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

public class UserTechnologiesEditor extends PropertyEditor {

    /**
     * Base list holding the editor's own entries; the table sees it only through the filter and
     * sort built in build, and setValue and addTechnology change it under its write lock.
     */
    private EventList<UserTechnology> technologies;
    private AdvancedTableModel<UserTechnology> techsModel;
    private AxsTable techList;
    private JPanel container;
    /**
     * Card formats by id, including the id 0 placeholder; used to filter rows, to show column 2
     * and to decide how column 3 codes are encoded and decoded.
     */
    private TIntObjectHashMap<BaseDescriptor> formatMap;
    /**
     * Set by loadFormats to the comparator that matches the sort order chosen for the format
     * array.
     */
    private Comparator<BaseDescriptor> formatComparator;
    private Action addTech = new UserTechnologiesEditorClosure(this, "create.svg", "menu.item.create");
    private Action removeTech = new UserTechnologiesEditorClosure2(this, "delete.svg", "menu.item.delete");
    private final TableCellRenderer ordinalRenderer = new UserTechnologiesEditorClosure8(this);

    @SuppressWarnings("unchecked")
    @Override
    public void build() {
        super.build();
        BaseDescriptor[] formats = loadFormats();
        formatMap = new TIntObjectHashMap<BaseDescriptor>(formats.length);
            // placeholder format shown for technologies without a card format
            CardFormatDescriptor descriptor = new CardFormatDescriptor();
            descriptor.setName("-");
            descriptor.setCardCodeCiphers((byte)0);
            // Keyed by 0 so entries with no format still pass the filter below and show "-", while
            // checkValidity rejects them; a loaded format with id 0 would replace it in the loop.
            formatMap.put(0, descriptor);
        for(BaseDescriptor format : formats) {
            formatMap.put(format.getId(), format);
        }
        technologies = new BasicEventList<UserTechnology>();
        FilterList<UserTechnology> fList = new FilterList<UserTechnology>(technologies,
                        new Matcher<UserTechnology>() {

                    public boolean matches(UserTechnology item) {
                        // Entries whose format id is not in formatMap are hidden from the table
                        // but stay in technologies, so getValue still returns them; if loading
                        // failed only id 0 entries show.
                        return formatMap.containsKey(item.getCardFormatId());
                    }
                });
        SortedList<UserTechnology> sortedList = new SortedList<UserTechnology>(fList, new UserTechnologiesEditorClosure4(this));
        // Keeps an updated row where it is instead of re-sorting it at once, so the row under the
        // cell editor does not jump.
        sortedList.setMode(SortedList.AVOID_MOVING_ELEMENTS);
        boolean showExtCode = ServiceManager.instance().isShowExternalCode();
        // The thread proxy list carries list changes to the table on the event thread; the format
        // gives a fifth column only when external codes are shown.
        techsModel = GlazedListsSwing.eventTableModelWithThreadProxyList(sortedList, new UserTechnologyTableFormat(showExtCode));
        techList = new AxsTable();
        techList.setModel(techsModel);
        techList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        techList.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
        TableColumnModel cm = techList.getColumnModel();
        cm.getColumn(0).setCellRenderer(ordinalRenderer);
        cm.getColumn(0).setPreferredWidth(20);
        cm.getColumn(1).setCellRenderer(EnumTranslatableTableCellRenderer.create(UserCodeOrigin.class));
        cm.getColumn(1).setPreferredWidth(250);
        cm.getColumn(2).setCellRenderer(new BeanTableCellRenderer());
        // The combo offers only the loaded formats, not the placeholder, so an entry can be moved
        // from the placeholder to a real format but not back.
        cm.getColumn(2).setCellEditor(new BeanComboCellEditor(formats));
        cm.getColumn(2).setPreferredWidth(250);
        DefaultTableCellRenderer rendererR = new DefaultTableCellRenderer();
        rendererR.setHorizontalAlignment(SwingConstants.RIGHT);
        cm.getColumn(3).setCellRenderer(rendererR);
        cm.getColumn(3).setCellEditor(new HexTextFieldCellEditor(new UserTechnologiesEditorClosure5(this)));
        cm.getColumn(3).setPreferredWidth(160);
        // For bean type 133 no mouse listener is attached to columns 1 to 3.
        if (getBeanType() != 133) {
            UserCodeTableMouseListener ml = new UserCodeTableMouseListener(techList, new int[]{1, 2, 3});
            techList.addMouseListener(ml);
            techList.addMouseMotionListener(ml);
        }
        techList.getSelectionModel().addListSelectionListener(new UserTechnologiesEditorClosure6(this));
        if (showExtCode) {
            cm.getColumn(4).setCellRenderer(new DefaultTableCellRenderer());
            cm.getColumn(4).setPreferredWidth(400);
            // With auto-resize off, columns keep their preferred widths, 20+250+250+160+400 = 1080
            // pixels, wider than the 800 pixel viewport set below, so the scroll pane scrolls
            // sideways instead of squeezing them.
            techList.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        }
        // Runs after every renderer is set, so each column whose renderer is a
        // DefaultTableCellRenderer gets wrapped in DisablingRenderer: at least column 3, and
        // column 4 when shown.
        for (TableColumn col : Collections.list(cm.getColumns())) {
            if (col.getCellRenderer() instanceof DefaultTableCellRenderer) {
                col.setCellRenderer(new DisablingRenderer((DefaultTableCellRenderer)col.getCellRenderer()));
        }
        }
        techList.setPreferredScrollableViewportSize(new Dimension(showExtCode ? 800 : 600, 200));
        JToolBar navBar = new JToolBar(JToolBar.VERTICAL);
        navBar.setFloatable(false);
        navBar.setRollover(true);
        navBar.add(addTech);
        navBar.add(removeTech);
        container = new JPanel(new BorderLayout(5, 5));
        container.add(new JScrollPane(techList), BorderLayout.CENTER);
        container.add(navBar, BorderLayout.EAST);
        container.setBorder(BorderFactory.createEmptyBorder(5, 0, 5, 0));
    }

    @Override
    public void setEnabled(boolean enabled) {
        updateEnabledActions(enabled);
    }

    @Override
    public void setReadOnly(boolean readOnly) {
        // Add and remove follow the new state before arming and before the base class stores it.
        setEnabled(!readOnly);
        if (!readOnly) { // if changed to editable after append stauts is set. So we arm editor now
            arm();
        }
        // isEditable in the table format reads isReadOnly, so cell editing follows the state from
        // here on.
        super.setReadOnly(readOnly);
    }

    @Override
    public void setValue(Object obj) {
        // Each entry is cloned so table edits never reach the caller's array; a null obj throws
        // inside the loop after the list was cleared, and finally still releases the lock.
        UserTechnology[] t = (UserTechnology[])obj;
        technologies.getReadWriteLock().writeLock().lock();
        try {
            technologies.clear();
            for(UserTechnology element : t) {
                technologies.add(element.clone());
            }
        } finally {
            technologies.getReadWriteLock().writeLock().unlock();
        }
    }

    @Override
    public Object getValue() {
        technologies.getReadWriteLock().readLock().lock();
        try {
            // Copies the base list, not the filtered view, and clones each entry. Example: three
            // stored entries, one with an unknown format, give an array of three although the
            // table shows two.
            UserTechnology[] t = new UserTechnology[technologies.size()];
            technologies.toArray(t);
            for(int i = 0; i < t.length; i++) {
                t[i] = t[i].clone();
            }
            return t;
        } finally {
            technologies.getReadWriteLock().readLock().unlock();
        }
    }

    @Override
    public JComponent getComponentEditor() {
        return container;
    }

    private void updateEnabledActions(boolean enabled) {
        // Remove is allowed only while enabled and with a row selected; getSelectedRow returns -1
        // when none is.
        boolean enableRemove = techList.getSelectedRow() >= 0;
                updateEnableRemove(enabled && enableRemove);
        addTech.setEnabled(enabled);
    }

    private void updateEnableRemove(boolean enable) {
        removeTech.setEnabled(enable);
    }

    /**
     * Deferred with invokeLater, so the selection runs on the event thread after the current call
     * has finished.
     */
    private void changeSelectedLater(final int rowIndex) {
        SwingUtilities.invokeLater(new UserTechnologiesEditorClosure7(this, rowIndex));
    }

    private BaseDescriptor[] loadFormats() {
        try {
            // Reads two flags for descriptor type 14; only when both are true are formats sorted
            // with their descriptions, and formatComparator gets the matching comparator.
            boolean[] desc_order =
                    ServiceManager.instance().getStartupConfiguration().getStartSettings().
                    getTextWithDescriptionEnableAndOrderByDescr((short) 14);
            Collection col = ServiceManager.instance().readDescriptor((short) 14);
            if(((desc_order[0]) && (desc_order[1]))) {
                formatComparator = ComparatorFactory.getDescriptorComparatorWithDescription();
                return GuiUtils.toSortedArrayWithDesc(col);
            } else {
                formatComparator = ComparatorFactory.getDescriptorComparator();
                return GuiUtils.toSortedArray(col);
            }
        } catch(RemoteException re) {
            // On a remote failure the editor gets no formats: the combo is empty and only entries
            // on the placeholder id show.
            GuiLogger.printEx(re);
            return new BaseDescriptor[]{};
        }
    }

    @Override
    public boolean checkValidity() throws FormException {
        technologies.getReadWriteLock().readLock().lock();
        try {
            for (UserTechnology t : technologies) {
                // Id 0 is the placeholder, so any entry never given a real format fails; an empty
                // list is valid.
                if (t.getCardFormatId() == 0) {
                    throw new FormException("FormException.invalidCardFormat");
                }
            }
            return true;
        } finally {
            technologies.getReadWriteLock().readLock().unlock();
        }
    }

    /**
     * Maps each UserTechnology to columns: 0 blank for the ordinal renderer, 1 origin, 2 format, 3
     * code, 4 external code.
     */
    private class UserTechnologyTableFormat implements WritableTableFormat<UserTechnology> {

        private final boolean showExtCode;
        public UserTechnologyTableFormat(boolean extCode) {
            showExtCode = extCode;
        }

        @Override
        public int getColumnCount() {
            return showExtCode ? 5 : 4;
        }

        @Override
        public String getColumnName(int column) {
            switch (column) {
                case 0:
                    return "";
                case 1:
                    return ResourceManager.getString("UserCode.origin");
                case 2:
                    return ResourceManager.getString("User.technologyCardFormat");
                case 3:
                    return ResourceManager.getString("User.technologyCode");
                case 4:
                    return ResourceManager.getString("User.technologyExternalCode");
                default:
                    return null;
            }
        }

        @Override
        public boolean isEditable(UserTechnology baseObject, int column) {
            switch (column) {
                case 2:
                case 3:
                case 4:
                    // Only manually created entries can be edited, and only while the editor is
                    // not read-only; columns 0 and 1 never are.
                    return !UserTechnologiesEditor.this.isReadOnly() &&
                            baseObject.getOrigin() == UserCodeOrigin.MANUAL;
                default:
                    return false;
            }
        }

        @Override
        public Object getColumnValue(UserTechnology t, int column) {
            switch (column) {
                case 0:
                    return "";
                case 1:
                    return t.getOrigin();
                case 2:
                    return formatMap.get(t.getCardFormatId());
                case 3:
                    // Rows reach the table only through the filter, so the format id is always a
                    // key in formatMap here.
                    CardFormatDescriptor cf= (CardFormatDescriptor) formatMap.get(t.getCardFormatId());
                    if(VehicleUtils.isPlateTechnology(cf.getTechnologyType())) {
                        // Plate formats store the plate encoded as a card code; it is decoded and
                        // trimmed for display.
                        return TextUtils.trim(VehicleUtils.plateFromCardCode(t.getCode()));
                    } else {
                        return t.getCode();
                    }
                case 4:
                    return t.getExternalCode();
                default:
                    return null;
            }
        }

        @Override
        public UserTechnology setColumnValue(UserTechnology t, Object value, int column) {
            switch(column) {
                case 2: {
                        CardFormatDescriptor newFormat = (CardFormatDescriptor)value;
                        // Picking the current format again returns early, keeping the code and
                        // leaving the property unchanged.
                        if (t.getCardFormatId() == newFormat.getId()) {
                            return t;
                        }
                        if(VehicleUtils.isPlateTechnology(newFormat.getTechnologyType())) {
                            // plate codes are filled with spaces
                            char[] code = new char[newFormat.getCardCodeCiphers() / 2];
                            // Half the cipher count in spaces, encoded with the full count: 16
                            // ciphers give 8 spaces passed to cardCodeFromPlate with 16.
                            Arrays.fill(code, ' ');
                            t.setCode(VehicleUtils.cardCodeFromPlate(String.valueOf(code),
                                            newFormat.getCardCodeCiphers()));

                        } else {
                            // Other formats reset the code to one '0' per cipher, so 10 ciphers
                            // give "0000000000" and the old code never carries over.
                            char[] code = new char[newFormat.getCardCodeCiphers()];
                            Arrays.fill(code, '0');
                            t.setCode(String.valueOf(code));
                        }
                        // The id is switched after the new code is built, so code and format
                        // always change together.
                        t.setCardFormatId(newFormat.getId());
                    }
                    break;
                case 3: {
                        // A null value would throw here; input is trimmed, then plate formats
                        // re-encode it with the current format's cipher count and others store it
                        // as typed.
                        String code = ((String)value).trim();
                        CardFormatDescriptor formatDescr =
                                (CardFormatDescriptor)formatMap.get(t.getCardFormatId());
                        if(VehicleUtils.isPlateTechnology(formatDescr.getTechnologyType())) {
                            t.setCode(VehicleUtils.cardCodeFromPlate(code, formatDescr.
                                                    getCardCodeCiphers()));
                        } else {
                            t.setCode(code);
                        }
                    }
                    break;
                case 4:
                    String earcode = ((String)value).trim();
                    t.setExternalCode(earcode);
                    break;
                default:
                    // Unknown columns return null and leave the property unchanged.
                    return null;
            }
            // Reached for every handled column, even when the new value equals the old one, except
            // the unchanged-format case above.
            setPropertyChanged(true);
            return t;
        }
    }

    /**
     * Adds the given entry itself, not a clone, marks the property changed and asks for row 0 to
     * be selected once the event thread reaches it.
     */
    public void addTechnology(UserTechnology tech) {
        technologies.getReadWriteLock().writeLock().lock();
        try {
            technologies.add(tech);
            setPropertyChanged(true);
            changeSelectedLater(0);
        } finally {
            technologies.getReadWriteLock().writeLock().unlock();
        }
    }

    /**
     * Static accessors that take the editor as an argument and expose its private fields and
     * methods.
     */
    static EventList access$000(UserTechnologiesEditor editor) {
        return editor.technologies;
    }

    static void access$100(UserTechnologiesEditor editor, int rowIndex) {
        editor.changeSelectedLater(rowIndex);
    }

    static AxsTable access$200(UserTechnologiesEditor editor) {
        return editor.techList;
    }

    static AdvancedTableModel access$300(UserTechnologiesEditor editor) {
        return editor.techsModel;
    }

    static Comparator access$500(UserTechnologiesEditor editor) {
        return editor.formatComparator;
    }

    static void access$600(UserTechnologiesEditor editor, boolean enabled) {
        editor.updateEnabledActions(enabled);
    }

    static void access$700(UserTechnologiesEditor editor, boolean enable) {
        editor.updateEnableRemove(enable);
    }
}
