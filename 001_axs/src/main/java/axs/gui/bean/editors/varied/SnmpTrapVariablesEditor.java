/*
 * Edits the variable bindings of one SNMP trap, stored as a VariableStringMap. build loads every
 * SnmpTrapVariableDescriptor once; each descriptor links a MIB, a trap name and OID and, when
 * present, one variable name and OID, so one trap can span several descriptors. The MIB combo
 * lists distinct MIB display names, choosing a MIB refills the trap combo with that MIB's traps,
 * and choosing a trap rebuilds up to five label and text-field rows for its variables. setValue
 * and getValue convert between these widgets and the map's numbered keys by matching descriptors
 * on display names, so build has to run before anything else.
 */
package axs.gui.bean.editors.varied;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.swing.AxsComboBox;
import axs.gui.swing.AxsLabel;
import axs.gui.util.GuiUtils;
import axs.gui.util.StringItem;
import axs.gui.util.exceptions.FormException;
import axs.gui.util.renderer.StringItemComboRenderer;
import axs.object.beans.VariableStringMap;
import axs.util.StringUtils;
import axs.wsm.descriptor.SnmpTrapVariableDescriptor;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.SortedSet;
import java.util.TreeSet;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Editor delle variabili di un'SNMP Trap.
 */
public class SnmpTrapVariablesEditor extends PropertyEditor implements ActionListener, DocumentListener
{

    /**
     * Number of variable rows built; a trap's variables past the fifth get no row in
     * updateVariables.
     */
    private final int MAX_VARIABLE_NUM = 5;
    JPanel editorPanel;
    GridBagConstraints c;
    AxsLabel mibIdLabel;
    AxsComboBox mibIdCombo;
    AxsLabel trapNameLabel;
    AxsComboBox trapNameCombo;
    AxsLabel[] variableLabel;
    JTextField[] variableTextField;
    /**
     * Raw collection of SnmpTrapVariableDescriptor filled in build; it stays null when loading
     * fails, and the lookup helpers then answer with their defaults.
     */
    Collection variableDescriptors;
    /**
     * Cleared while updateTrapCombo empties the trap combo, so that updateVariables returns early
     * if the clearing reaches actionPerformed; it is set again before the new items are added.
     */
    private boolean feelChangeTrapName=true;

    public SnmpTrapVariablesEditor()
    {
        super();
    }

    // *********************************
    // PROPERTYEDITOR
    // *********************************
    public void build()
    {
        super.build();
        // A sorted set collapses the repeated MIB names of descriptors that share a MIB and puts
        // the combo in alphabetical order.
        SortedSet mibNames = new TreeSet();
        try
        {
            variableDescriptors = (Collection)ServiceManager.instance().readDescriptor((short) 146);
            Iterator it = variableDescriptors.iterator();
            while (it.hasNext())
            {
                SnmpTrapVariableDescriptor desc = (SnmpTrapVariableDescriptor)it.next();
                // The combo holds display strings from ResourceManager, so getMibId and
                // updateTrapCombo convert each descriptor's MIB name the same way before they
                // compare.
                mibNames.add(ResourceManager.getString(desc.getMibName(), desc.getMibName()));
            }
            // mibId combo
            mibIdLabel = new AxsLabel("MIB");
            mibIdCombo = new AxsComboBox(mibNames.toArray());
            // trap name combo
            trapNameLabel = new AxsLabel("Trap Name");
            // Starts empty; updateTrapCombo fills it once a MIB is chosen.
            trapNameCombo = new AxsComboBox();
            // size
            mibIdCombo.setPreferredSize(new Dimension(250, mibIdCombo.getPreferredSize().height));
            trapNameCombo.setPreferredSize(new Dimension(250, trapNameCombo.getPreferredSize().height));
            // renderers
            trapNameCombo.setRenderer(new StringItemComboRenderer());
            // layout
            editorPanel = new JPanel();
            editorPanel.setLayout(new GridBagLayout());
            c = new GridBagConstraints();
            c.anchor = GridBagConstraints.FIRST_LINE_START;
            c.insets.top = 2;
            c.insets.left = 0;
            c.insets.bottom = 0;
            c.insets.right = 5;
            c.fill = GridBagConstraints.HORIZONTAL;
            // 0 row
            c.gridx = 0;
            c.gridy = 0;
            editorPanel.add(mibIdLabel, c);
            c.gridx = 1;
            c.gridy = 0;
            editorPanel.add(mibIdCombo, c);
            // 1 row
            c.gridx = 0;
            c.gridy = 1;
            editorPanel.add(trapNameLabel, c);
            c.gridx = 1;
            c.gridy = 1;
            editorPanel.add(trapNameCombo, c);
            // variable rows
            variableLabel = new AxsLabel[MAX_VARIABLE_NUM];
            variableTextField = new JTextField[MAX_VARIABLE_NUM];
            // All five rows are created here but are added to the panel only by updateVariables,
            // in grid rows 2 to 6.
            for (int i = 0; i < MAX_VARIABLE_NUM; i++)
            {
                variableLabel[i] = new AxsLabel();
                variableTextField[i] = new JTextField();
                variableTextField[i].setPreferredSize(new Dimension(160, variableTextField[i].getPreferredSize().height));
            }
        }
        catch (RemoteException e)
        {
            // After a remote failure no combo, panel or row is created, so the editor is left
            // without widgets.
            errorLoading((short) 146, e);
        }
    }

    public void destroy()
    {
        // Only arm attaches the listeners, so they are detached only when the editor is armed, and
        // before the superclass teardown.
        if (isArmed())
        {
            mibIdCombo.removeActionListener(this);
            trapNameCombo.removeActionListener(this);
            for (int i = 0; i < MAX_VARIABLE_NUM; i++)
            {
                variableTextField[i].getDocument().removeDocumentListener(this);
            }
        }
        super.destroy();
    }

    public void setReadOnly(boolean b)
    {
        // The superclass records the flag first, so isReadOnly below already reports the new
        // value.
        super.setReadOnly(b);
        setEnabled(!isReadOnly());
        if (!isReadOnly())
        {
            arm();
        }
    }

    public void arm()
    {
        // The guard stops the listeners from being registered twice, and super.arm runs afterwards
        // so isArmed is still false while they are attached.
        if (!isArmed())
        {
            mibIdCombo.addActionListener(this);
            trapNameCombo.addActionListener(this);
            for (int i = 0; i < MAX_VARIABLE_NUM; i++)
            {
                variableTextField[i].getDocument().addDocumentListener(this);
            }
        }
        super.arm();
    }

    public boolean checkValidity() throws FormException
    {
        // Only a selection in both combos is required; the variable values are not checked.
        return mibIdCombo.getSelectedIndex() >= 0 && trapNameCombo.getSelectedIndex() >= 0;
    }

    /**
     * @param o
     * map keys:
     * 0 : mib id
     * 1 : snmpTrapOID.0 OID
     * 2 : trap OID
     * 3 + 2 * i : OID of the i-th variable
     * 4 + 2 * i : value of the i-th variable
     */
    public void setValue(Object o)
    {
        VariableStringMap map = (VariableStringMap)o;
        // mibId
        String mibId = (String)map.get((short) 0);
        // An empty id makes getMibName return null, which clears the selection; an id that is not
        // a decimal number makes Integer.parseInt throw.
        mibIdCombo.setSelectedItem(getMibName(mibId));
        // trap
        updateTrapCombo();
        // The trap combo was just refilled for the selected MIB, so the trap is looked up in that
        // MIB's list.
        String trapOid = map.get((short) 2);
        GuiUtils.selectStringItem(trapNameCombo, getTrapName(trapOid));
        // update the variableTextFields
        updateVariables();
        // set value
        for (int i = 0; i < MAX_VARIABLE_NUM; i++)
        {
            // The rows were rebuilt just before, which empties every field, so the stored values
            // are written now: slot i keeps its OID under key 3+2i and its value under 4+2i, so
            // slot 0 uses keys 3 and 4 and slot 4 uses keys 11 and 12.
            short varIIndex = (short) (3 + 2 * i);
            String varOid = map.get(varIIndex);
            // An empty OID marks an unused slot.
            if (varOid.length() > 0)
            {
                // The row is found by turning the OID into a variable display name and matching it
                // to a label's text, so a value lands on its variable's row even if the stored
                // order differs; a variable not shown for this trap is skipped.
                int comIndex = findLabelIndex(varOid);
                if (comIndex != -1)
                {
                    String varValue = map.get((short) (varIIndex + 1));
                    variableTextField[comIndex].setText(varValue);
                }
            }
        }
    }

    public Object getValue()
    {
        VariableStringMap map = new VariableStringMap();
        // mibId
        String mibId = (String)mibIdCombo.getSelectedItem();
        // Key 0 holds the MIB id as decimal text, or 0 when no descriptor matches the selected
        // name.
        map.put((short) 0, Integer.toString(getMibId(mibId)));
        // traps
        String trapOid = getTrapOid();
        // Key 1 is always the fixed snmpTrapOID.0 OID, and key 2 holds the selected trap's OID.
        map.put((short) 1, "1.3.6.1.6.3.1.1.4.1.0");
        map.put((short) 2, trapOid);
        // variables
        String[] variables = getVariableNames();
        // Variables come in descriptor order, the same order updateVariables used for the rows, so
        // text field i belongs to variables[i]; with two variables only keys 3 to 6 are written.
        for (int i = 0; i < variables.length; i++)
        {
            if (variables[i] != null)
            {
                short varIIndex = (short) (3 + 2 * i);
                map.put(varIIndex, getVariableOid(variables[i]));
                map.put((short) (varIIndex + 1), variableTextField[i].getText());
            }
        }
        return map;
    }

    public JComponent getComponentEditor()
    {
        return editorPanel;
    }

    // *********************************
    // ACTIONLISTENER
    // *********************************

    public void actionPerformed(ActionEvent e)
    {
        // Any combo event counts as a change; a trap change rebuilds the rows and clears their
        // values, and a MIB change refills the trap list.
        setPropertyChanged(true);
        if (e.getSource().equals(trapNameCombo))
        {
            updateVariables();
        }
        if (e.getSource().equals(mibIdCombo))
        {
            updateTrapCombo();
        }
    }

    // *********************************
    // DocumentListener
    // *********************************

    public void insertUpdate(DocumentEvent e)
    {
        // Every edit in any variable field marks the property changed.
        setPropertyChanged(true);
    }

    public void removeUpdate(DocumentEvent e)
    {
        setPropertyChanged(true);
    }

    public void changedUpdate(DocumentEvent e)
    {
        setPropertyChanged(true);
    }

    // *********************************
    // SUPPORT FUNCTIONS
    // *********************************
    private int getMibId(String mibName)
    {
        // Returns the id of the first descriptor whose MIB display name equals the argument, or 0
        // when none matches or nothing is loaded.
        if (variableDescriptors == null)
            return 0;
        int mibId = 0;
        Iterator it = variableDescriptors.iterator();
        while (it.hasNext())
        {
            SnmpTrapVariableDescriptor desc = (SnmpTrapVariableDescriptor)it.next();
            String name = ResourceManager.getString(desc.getMibName(), desc.getMibName());
            if (name.equals(mibName))
            {
                mibId = desc.getMibId();
                break;
            }
        }
        return mibId;
    }

    private String getMibName(String mibId)
    {
        // Returns null for an empty id or when nothing is loaded, but an empty string when no
        // descriptor has that id.
        if (variableDescriptors == null || StringUtils.isEmptyString(mibId))
            return null;
        String mibName = "";
        int id = Integer.parseInt(mibId);
        Iterator it = variableDescriptors.iterator();
        while (it.hasNext())
        {
            SnmpTrapVariableDescriptor desc = (SnmpTrapVariableDescriptor)it.next();
            if (desc.getMibId() == id)
            {
                String name = ResourceManager.getString(desc.getMibName(), desc.getMibName());
                mibName = name;
                break;
            }
        }
        return mibName;
    }

    private String getTrapName(String trapOid)
    {
        if (variableDescriptors == null)
            return null;
        // Default used when no descriptor has the OID: an item built from the 'none' resource.
        StringItem trap = new StringItem("", ResourceManager.getString("none"));
        Iterator it = variableDescriptors.iterator();
        while (it.hasNext())
        {
            SnmpTrapVariableDescriptor desc = (SnmpTrapVariableDescriptor)it.next();
            if (desc.getTrapOid().equals(trapOid))
            {
                trap = new StringItem(desc.getTrapName());
                break;
            }
        }
        return trap.getItem();
    }


    private String getTrapOid()
    {
        if (variableDescriptors == null)
            return null;
        // Returns a single space when no descriptor matches the selected trap name, and null when
        // nothing is loaded.
        String trapOid = " ";
        Iterator it = variableDescriptors.iterator();
        while (it.hasNext())
        {
            SnmpTrapVariableDescriptor desc = (SnmpTrapVariableDescriptor)it.next();
            if (equalsTrapName(desc))
            {
                trapOid = desc.getTrapOid();
                break;
            }
        }
        return trapOid;
    }


    private String[] getVariableNames()
    {
        // Collects the variable display names of the selected trap in descriptor order, keeping
        // any duplicates.
        if (variableDescriptors == null) return new String[0];
        
        List variables = new ArrayList();
        
        Iterator it = variableDescriptors.iterator();
        while (it.hasNext())
        {
            SnmpTrapVariableDescriptor desc = (SnmpTrapVariableDescriptor)it.next();
            if (checkDesc(desc))
            {
                variables.add(ResourceManager.getString(desc.getVariableName(), desc.getVariableName()));
            }
        }
        
        return (String[])variables.toArray(new String[0]);
    }

    private String getVariableOid(String variableName)
    {
        if (variableDescriptors == null) return "";

        String oid = "";

        Iterator it = variableDescriptors.iterator();
        // There is no break, so if two variables of the trap share a display name, the OID of the
        // last one wins; an unknown name gives an empty string.
        while (it.hasNext())
        {
            SnmpTrapVariableDescriptor desc = (SnmpTrapVariableDescriptor)it.next();
            if (checkDesc(desc))
            {
                String name = ResourceManager.getString(desc.getVariableName(), desc.getVariableName());

                if (variableName.equals(name))
                {
                    oid = desc.getVariableOid();
                }
            }
        }

        return oid;
    }

    private String getVariableName(String variableOid)
    {
        if (variableDescriptors == null) return "";

        String name = "";

        // Looks only at the selected trap's variables; as in getVariableOid the last match wins,
        // and an unknown OID gives an empty string.
        Iterator it = variableDescriptors.iterator();
        while (it.hasNext())
        {
            SnmpTrapVariableDescriptor desc = (SnmpTrapVariableDescriptor)it.next();
            if (checkDesc(desc))
            {
                if (variableOid.equals(desc.getVariableOid()))
                    name = ResourceManager.getString(desc.getVariableName(), desc.getVariableName());
            }
        }

        return name;
    }

    private void updateVariables()
    {
    	// Skipped while updateTrapCombo is emptying the trap combo.
    	if(!feelChangeTrapName)
    		return;
        String[] variables = getVariableNames();
        for (int i = 0; i < MAX_VARIABLE_NUM; i++)
        {
            // A slot with a variable gets its name and an empty field and is placed at grid row
            // 2+i; adding a component that is already in the panel first takes it out, so repeated
            // calls do not duplicate rows.
            if (i < variables.length && variables[i] != null)
            {
                variableLabel[i].setVisible(true);
                variableLabel[i].setText(variables[i]);
                variableTextField[i].setVisible(true);
                variableTextField[i].setText("");
                c.gridx = 0;
                c.gridy = 2 + i;
                editorPanel.add(variableLabel[i], c);
                c.gridx = 1;
                c.gridy = 2 + i;
                editorPanel.add(variableTextField[i], c);
            }
            else
            {
                // Unused slots are hidden and taken out of the panel.
                variableLabel[i].setVisible(false);
                variableTextField[i].setVisible(false);
                editorPanel.remove(variableLabel[i]);
                editorPanel.remove(variableTextField[i]);
            }
        }
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private void updateTrapCombo()
    {
        // Trap items of the selected MIB, sorted and de-duplicated by StringItem ordering, because
        // every variable descriptor of a trap repeats the trap's name.
        SortedSet traps = new TreeSet();
        Iterator it = variableDescriptors.iterator();
        while (it.hasNext())
        {
            SnmpTrapVariableDescriptor desc = (SnmpTrapVariableDescriptor)it.next();
            String name = ResourceManager.getString(desc.getMibName(), desc.getMibName());
            if (name.equals((String)mibIdCombo.getSelectedItem()))
            {
                StringItem trapName = new StringItem(desc.getTrapName());
                traps.add(trapName);
            }
        }
        // The flag is restored before the items are added, so selection events caused by the new
        // items can rebuild the rows.
        feelChangeTrapName=false;
        trapNameCombo.removeAllItems();
        feelChangeTrapName = true;
        Iterator trapIt = traps.iterator();
        while (trapIt.hasNext())
        {
            StringItem item = (StringItem)trapIt.next();
            trapNameCombo.addItem(item);
        }
    }

    // UTILITY
    private int findLabelIndex(String varOid)
    {
        // Returns -1 when the OID maps to no variable name or no row shows that name; otherwise it
        // returns the first matching row.
        int comIndex = -1;
        String varName = getVariableName(varOid);
        for (int j = 0; j < MAX_VARIABLE_NUM; j++)
        {
            if (varName.length() > 0)
            {
                if (varName.equals(variableLabel[j].getText()))
                {
                    comIndex = j;
                    break;
                }
            }
        }
        return comIndex;
    }

    private boolean equalsTrapName(SnmpTrapVariableDescriptor other)
    {
        // Compares against the trap name now selected in the combo, or the empty string when
        // nothing is selected.
        return equalsTrapName(other, getTrapName());
    }

    private boolean equalsTrapName(SnmpTrapVariableDescriptor other, String name)
    {
        return other.getTrapName().equals(name);
    }

    private String getTrapName()
    {
        StringItem stringItem = (StringItem)trapNameCombo.getSelectedItem();
        return stringItem != null ? stringItem.getItem() : "";
    }

    private boolean checkDesc(SnmpTrapVariableDescriptor desc)
    {
        // Accepts descriptors of the selected trap that carry a variable; descriptors without a
        // variable name describe only the trap.
        return equalsTrapName(desc) && desc.getVariableName() != null;
    }
}
