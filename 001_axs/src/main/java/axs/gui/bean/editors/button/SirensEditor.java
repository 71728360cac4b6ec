/*
 * Edits a SireneCfg through a table of sirens held in a TreeMap keyed by each siren's time string,
 * so rows appear sorted by time. setValue expands the configuration into the map. The add, delete
 * and modify buttons change the map through SingleSirenEditor dialogs and redraw the table.
 * getValue packs the map back into a new SireneCfg. The map, table and buttons exist only after
 * getTogglePanel has built the panel, so setValue, getValue, setEnabled and destroy depend on that
 * call coming first.
 */
package axs.gui.bean.editors.button;

import axs.gui.managers.ResourceManager;
import axs.gui.swing.AxsTable;
import axs.gui.util.print.PrintUtils;
import axs.object.beans.chorus.Siren;
import axs.object.beans.chorus.SirenUtils;
import axs.object.beans.chorus.SireneCfg;
import axs.util.TextUtils;
import axs.wsm.beans.ExtCoreBean;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.TreeMap;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

/**
 * Editor per la gestione delle sirene utilizzate sui terminali d'allarme
 * 
 */
public class SirensEditor extends ToggleButtonEditor implements ActionListener
{

    /**
     * Column indices, in the order createRowFor fills a row.
     */
    public final int COL_TIME        = 0;
    public final int COL_LENGTH      = 1;
    public final int COL_WORKING     = 2;
    public final int COL_PREFESTIVE  = 3;
    public final int COL_HOLYDAY     = 4;

    /**
     * These equal the keys passed to createButton, which uses each one both as the action command
     * and as the resource key for the label.
     */
    private final String ADD = "add";
    private final String DEL = "delete";
    private final String EDIT = "modify";

    private JButton addButton;
    private JButton deleteButton;
    private JButton editButton;

    private AxsTable table;
    private DefaultTableModel model;
    private TreeMap map;
    private JPanel panel;

    /**
     * Last command started: 0 add, 1 delete, 2 modify. It is set before the work runs and can be
     * read through getActionSelected.
     */
    private int actionSelected = 0;

    private JButton createButton(String s)
    {
        JButton jbutton = new JButton(ResourceManager.getString(s));
        jbutton.setPreferredSize(new Dimension(100, 20));
        jbutton.setActionCommand(s);
        jbutton.addActionListener(this);
        return jbutton;
    }

    @Override
    public void setValue(Object value)
    {
        // A null value keeps the current rows instead of clearing them.
        if (value == null)
        {
            return;
        }

        // Cleared first so sirens from a previous value do not survive.
        this.map.clear();

        SirenUtils.mapSirens((SireneCfg)value, this.map);

        updateTable();
    }

    @Override
    public Object getValue()
    {
        SireneCfg cfg = new SireneCfg();
        // Each day type has its own slot counter: type 0 for working, 1 for prefestive, 2 for
        // holyday, and a siren is written once per flagged type. Example: 08:00 working and
        // holyday, then 12:00 working only, gives slots (0, type 0), (0, type 2), (1, type 0). The
        // byte cast wraps a counter past 127.
        int iInvernale = 0;
        int iPrefestivo = 0;
        int iFestivo = 0;

        for (Iterator iterator = this.map.keySet().iterator(); iterator.hasNext();)
        {
            String s = (String)iterator.next();
            Siren siren = (Siren)this.map.get(s);

            byte hour = siren.getHour();
            byte minute = siren.getMinute();
            byte length = siren.getLength();

            if (siren.isWorking()) {
                cfg.setCfg((byte) iInvernale++, (byte) 0, hour, minute, length);
            }
            if (siren.isPrefestive()) {
                cfg.setCfg((byte) iPrefestivo++, (byte) 1, hour, minute, length);
            }
            if (siren.isHolyday()) {
                cfg.setCfg((byte) iFestivo++, (byte) 2, hour, minute, length);
            }
        }

        return cfg;
    }

    @Override
    public void setReadOnly(boolean flag)
    {
        // Read-only disables the buttons; becoming editable also calls arm.
        this.setEnabled(!flag);
        if (!flag) {
            arm();
        }
        super.setReadOnly(flag);
    }

    @Override
    public void setEnabled(boolean flag)
    {
        this.addButton.setEnabled(flag);
        this.deleteButton.setEnabled(flag);
        this.editButton.setEnabled(flag);
        super.setEnabled(flag);
    }

    @Override
    protected JComponent getTogglePanel()
    {
        // Built on the first request and reused afterwards.
        if (this.panel == null) {
            createTogglePanel();
        }
        return this.panel;
    }

    protected void createTogglePanel()
    {
        this.map = new TreeMap();

        this.model = new SirensTableModel(this, null);
        this.table = new AxsTable(this.model);

        this.table.getColumnModel().getColumn(0).setMinWidth(50);
        this.table.getColumnModel().getColumn(1).setMinWidth(50);

        TableColumn tablecolumn = this.table.getColumnModel().getColumn(2);
        tablecolumn.setPreferredWidth(50);
        tablecolumn.setMinWidth(50);

        tablecolumn = this.table.getColumnModel().getColumn(3);
        // The prefestive column shows only for bean type 64. For other types it is collapsed to
        // zero width rather than removed, so column indices stay the same.
        if (getBean().getType() == 64) {
            tablecolumn.setPreferredWidth(50);
            tablecolumn.setMinWidth(50);
        }
        else {
            tablecolumn.setPreferredWidth(0);
            tablecolumn.setMinWidth(0);
            tablecolumn.setWidth(0);
            tablecolumn.setMaxWidth(0);
        }

        tablecolumn = this.table.getColumnModel().getColumn(4);
        tablecolumn.setPreferredWidth(50);
        tablecolumn.setMinWidth(50);

        this.table.getTableHeader().setResizingAllowed(true);

        ((DefaultTableCellRenderer)this.table.getDefaultRenderer(String.class)).setHorizontalAlignment(0);

        JScrollPane scrollPane = new JScrollPane(this.table);
        scrollPane.setPreferredSize(new Dimension(400, 150));

        // FlowLayout(1) centres the buttons.
        JPanel panelBottoni = new JPanel(new FlowLayout(1));

        this.addButton = createButton("add");
        panelBottoni.add(this.addButton);

        this.deleteButton = createButton("delete");
        panelBottoni.add(this.deleteButton);

        this.editButton = createButton("modify");
        panelBottoni.add(this.editButton);

        this.panel = new JPanel(new BorderLayout());
        this.panel.add(scrollPane, "North");
        this.panel.add(panelBottoni, "South");
    }

    private void updateTable()
    {
        // Rows are rebuilt from scratch in the map's key order.
        this.model.setRowCount(0);

        for (Iterator iterator = this.map.keySet().iterator(); iterator.hasNext();)
        {
            String s = (String)iterator.next();
            Siren siren = (Siren)this.map.get(s);

            this.model.addRow(createRowFor(siren));
        }
    }

    private Object[] createRowFor(Siren siren)
    {
        // Column 0 holds getTime, the map key, which delete and modify read back from the selected
        // row.
        Object row[] = {
                siren.getTime(),
                String.valueOf(siren.getLength()),
                Boolean.valueOf(siren.isWorking()),
                Boolean.valueOf(siren.isPrefestive()),
                Boolean.valueOf(siren.isHolyday()) };

        return row;
    }

    @Override
    public void actionPerformed(ActionEvent event)
    {
        Object source = event.getSource();

        // Only button events carry a command.
        if (!(source instanceof JButton)) {
            return;
        }

        String command = ((JButton)source).getActionCommand();
        if (command.equals(this.ADD))
        {
            setActionSelected(0);
            SingleSirenEditor editor = new SingleSirenEditor(this, getParent());
            editor.show();

            if (!editor.isCanceled())
            {
                Siren siren = new Siren();
                copyTo(editor, siren);
                // Stored under its time, so adding a siren at an existing time replaces the older
                // one.
                this.map.put(siren.getTime(), siren);
                updateTable();
                super.setPropertyChanged(true);
            }
        }
        else if (command.equals(this.DEL))
        {
            setActionSelected(1);
            int selectedRow = this.table.getSelectedRow();

            // -1 means no row is selected, and nothing changes.
            if (selectedRow == -1) {
                return;
            }

            Siren siren = (Siren)this.map.get(this.table.getValueAt(selectedRow, 0));
            this.map.remove(siren.getTime());
            updateTable();
            super.setPropertyChanged(true);
        }
        else if (command.equals(this.EDIT))
        {
            setActionSelected(2);
            int selectedRow = this.table.getSelectedRow();

            if (selectedRow == -1) {
                return;
            }

            Siren siren = (Siren)this.map.get(this.table.getValueAt(selectedRow, 0));
            SingleSirenEditor editor = new SingleSirenEditor(this, siren, getParent());
            editor.show();

            if (!editor.isCanceled())
            {
                // Removed under its old key before copying, since the dialog may change the time.
                // It is then stored under the new key, replacing any other siren at that time.
                this.map.remove(siren.getTime());
                copyTo(editor, siren);

                this.map.put(siren.getTime(), siren);

                updateTable();
                super.setPropertyChanged(true);
            }
        }
    }

    private void copyTo(SingleSirenEditor editor, Siren siren)
    {
        siren.setTime(editor.getTime());
        // The dialog's length is narrowed to a byte.
        siren.setLength((byte)editor.getLength());
        siren.setHolyday(editor.isHolyday());
        siren.setWorking(editor.isWorking());
        siren.setPrefestive(editor.isPrefestive());
    }

    @Override
    public String print(ExtCoreBean bean, Object value)
    {
        SireneCfg cfg = (SireneCfg)value;
        // A temporary map built from the given configuration, so the output is sorted by time and
        // ignores the editor's current rows.
        TreeMap map1 = new TreeMap();
        SirenUtils.mapSirens(cfg, map1);

        StringBuffer buffer = new StringBuffer();
        for (Iterator iterator = map1.keySet().iterator(); iterator.hasNext();)
        {
            String key = (String)iterator.next();
            Siren siren = (Siren)map1.get(key);

            PrintUtils.add(buffer, ResourceManager.getString("Sirens.time"), TextUtils.timeToString(siren.getHour(), siren.getMinute()), ", ");
            PrintUtils.add(buffer, ResourceManager.getString("Sirens.length"), siren.getLength(), ", ");
            PrintUtils.add(buffer, ResourceManager.getString("Sirens.working"), siren.isWorking(), ", ");
            PrintUtils.add(buffer, ResourceManager.getString("Sirens.prefestive"), siren.isPrefestive(), ", ");
            PrintUtils.add(buffer, ResourceManager.getString("Sirens.holyday"), siren.isHolyday());
        }

        // With no sirens the "none" resource is printed; otherwise the last character appended is
        // dropped and the text trimmed.
        if (buffer.length() == 0) {
            buffer.append(ResourceManager.getString("none"));
        } else {
            PrintUtils.removeLastChar(buffer);
        }

        return buffer.toString().trim();
    }

    public int getActionSelected()
    {
        return this.actionSelected;
    }

    public void setActionSelected(int i)
    {
        this.actionSelected = i;
    }

    @Override
    public void destroy()
    {
        // The buttons must exist, so the panel must have been built.
        this.addButton.removeActionListener(this);
        this.deleteButton.removeActionListener(this);
        this.editButton.removeActionListener(this);
        super.destroy();
    }

    /**
     * Static accessors that expose the bean, errorDialog and the map to other classes in this
     * package.
     */
    static ExtCoreBean access$100(SirensEditor editor)
    {
        return editor.getBean();
    }

    static void access$200(SirensEditor editor, String s, Throwable e)
    {
        editor.errorDialog(s, e);
    }

    static void access$300(SirensEditor editor, String s)
    {
        editor.errorDialog(s);
    }

    static TreeMap access$400(SirensEditor editor)
    {
        return editor.map;
    }

    static void access$500(SirensEditor editor, String s)
    {
        editor.errorDialog(s);
    }

    static void access$600(SirensEditor editor, String s)
    {
        editor.errorDialog(s);
    }

    static void access$700(SirensEditor editor, String s)
    {
        editor.errorDialog(s);
    }
}
