/*
 * Lets the user pick a gate type from a drop-down menu built from two static GateType arrays. The
 * entry with id -2 in the main array opens a submenu listing the legacy array. Codes below 100 are
 * looked up in the main array and codes of 100 or more in the legacy one. Choosing a type bolds
 * its item, and the legacy submenu too when the type is legacy, then fires a change and passes the
 * code to the linked editor. It also enables that editor's sub-editors, except index 1, for codes
 * below 100 and disables them for legacy codes.
 */
package axs.gui.bean.editors.varied;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.bean.editors.composite.UnlockedGateSettingsVers2Editor;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.X1DeviceGateResolver.GateType;
import axs.gui.util.image.ImageLoader;
import axs.wsm.beans.ExtCoreBean;

import static axs.gui.managers.X1DeviceGateResolver.X1_DEVICE_GATE_TYPES;
import static axs.gui.managers.X1DeviceGateResolver.X1_DEVICE_LEGACY_GATE_TYPES;

import java.awt.Dimension;
import java.awt.Font;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

public class X1DeviceGateTypologyMenuEditor 
    extends PropertyEditor
{
    private JMenuBar menuBar;
    private JMenu root;
    private byte value;
    /**
     * This is cast to UnlockedGateSettingsVers2Editor in setGate and setEditorsEnabled, so it must
     * be that type. setEditorsEnabled also needs it to be non-null.
     */
    private PropertyEditor linkEd;
    
    
    
    public X1DeviceGateTypologyMenuEditor(PropertyEditor linkEd) 
    {
        this.linkEd = linkEd;
    }
    
    
    @Override
    public void build() 
    {
        super.build();
        root = new JMenu();
        root.setIcon(ImageLoader.getImage("down.gif"));
        root.setPreferredSize( new Dimension(400, 25) );
        root.setBorderPainted(true);
        // Each array entry adds exactly one component to the menu, so menu positions match array
        // positions; setSelected relies on this.
        fillMenu(root, X1_DEVICE_GATE_TYPES);
        menuBar = new JMenuBar();
        menuBar.add(root);
        menuBar.setBorder(BorderFactory.createRaisedBevelBorder());
        menuBar.setBorderPainted(true);
    }
    
    
    
    
    private void fillMenu(JMenu root, GateType[] types) 
    {
        for(int i = 0; i < types.length; ++i) 
        {
            addMenu(root, i, types);
        }
    }
    
    
    private void addMenu(JMenu root, int itemIndex, GateType[] types) 
    {
        String name = types[itemIndex].getName();
        // id -2 marks the submenu holding the legacy gate types
        if(types[itemIndex].getId() != -2)
        { 
            JMenuItem menuItem = new JMenuItem( ResourceManager.getString(name) );
            menuItem.addActionListener( new GateTypeSelectedAction(this, types[itemIndex]) );
            root.add(menuItem);
        }
        else
        {
            JMenu legacy = new JMenu( ResourceManager.getString(name) );
            fillMenu(legacy, X1_DEVICE_LEGACY_GATE_TYPES);
            root.add(legacy);
        }
    }
    
    
    
    
    @Override
    public void setValue(Object o) 
    {
        // o must be a non-null Integer. For example, 105 is searched in the legacy array. An
        // unknown code changes nothing, and in this branch the enable flag is always true.
        int val = ((Integer)o).intValue();
        if(val < 100)
        {
			int indexTableItem = getIndexArrayItem(val, X1_DEVICE_GATE_TYPES);
			if(indexTableItem > -1) 
			{ 
				setGate( X1_DEVICE_GATE_TYPES[indexTableItem] ); 
				setEditorsEnabled(val < 100);
			}
        }
        else
        {
			int indexTableItem = getIndexArrayItem(val, X1_DEVICE_LEGACY_GATE_TYPES);
			if(indexTableItem > -1) 
			{ 
				setGate( X1_DEVICE_LEGACY_GATE_TYPES[indexTableItem] ); 
				setEditorsEnabled(val < 100);
			}
        }
    }
    
    @Override
    public String print(ExtCoreBean bean, Object o) 
    {
        // Printing repeats setValue, so it also updates the menu and the linked editors.
        int val = ((Integer)o).intValue();
        if(val < 100)
        {
			int indexTableItem = getIndexArrayItem(val, X1_DEVICE_GATE_TYPES);
			if(indexTableItem > -1) 
			{ 
				setGate( X1_DEVICE_GATE_TYPES[indexTableItem] ); 
				setEditorsEnabled(val < 100);
			}
        }
        else
        {
			int indexTableItem = getIndexArrayItem(val, X1_DEVICE_LEGACY_GATE_TYPES);
			if(indexTableItem > -1) 
			{ 
				setGate( X1_DEVICE_LEGACY_GATE_TYPES[indexTableItem] ); 
				setEditorsEnabled(val < 100);
			}
        }
        return super.print(bean, o);
    }
    
    
    
    @Override
    public Object getValue() 
    { return new Integer(value); }
    
    
    @Override
    public JComponent getComponentEditor() { return menuBar; }
    
    
    
    
    private void setGate(GateType gate) 
    {
        byte oldValue = value;
        setSelected(oldValue, false);
        this.value = gate.getId();
        setSelected(value, true);
        root.setText( ResourceManager.getString(gate.getName()) );
        
        fireValueChanged((int) oldValue, value);
        // The linked editor is only told when the code actually changes.
        if(oldValue != value) 
        {
            if(linkEd != null) { ((UnlockedGateSettingsVers2Editor)linkEd).setGateType(value); }
        }
    }
    
    
    
    /**
     * Does a linear search and returns the first matching position, or -1 when no entry has that
     * id.
     */
    private int getIndexArrayItem(int val ,GateType[] array_type)
    {
        for(int i=0; i< array_type.length ;i++)
        {
			if(array_type[i].getId() == val)
			{ return i;}	
		}		
		return -1;
    }
    
    
    
    
    
    
    private void setSelected(int id, boolean selected) 
    {
		// The list holds at most two items: a main leaf, or the legacy submenu plus its leaf.
		List<JMenuItem> list = new ArrayList<JMenuItem>(2);
		
		int posX1DeviceGateTypes = getIndexArrayItem(id, X1_DEVICE_GATE_TYPES);
		if(posX1DeviceGateTypes > -1)
		{ list.add(root.getItem(posX1DeviceGateTypes)); }
		else
		{
			int posX1DeviceLegacyGateTypes = getIndexArrayItem(id, X1_DEVICE_LEGACY_GATE_TYPES);
			if(posX1DeviceLegacyGateTypes > -1)
			{
				// Finds where the legacy submenu sits in root by looking up its marker id -2.
				posX1DeviceGateTypes = getIndexArrayItem((byte)-2, X1_DEVICE_GATE_TYPES);
				JMenu m = (JMenu)root.getItem(posX1DeviceGateTypes);
				list.add(m);
				// The legacy index maps directly to a submenu position because that submenu was
				// filled in array order.
				list.add(m.getItem(posX1DeviceLegacyGateTypes));
			}
		}
		
		for(JMenuItem m : list)
		{ m.setFont(selected ? m.getFont().deriveFont(Font.BOLD) : null); }
		
    }
    
    
    
    
    
    @Override	
    public void setEnabled(boolean flag)
    {
        super.setEnabled(flag);
        root.setEnabled(flag);
    }
    
    private void setEditorsEnabled(boolean flag)
    {
		PropertyEditor[] pes = ((UnlockedGateSettingsVers2Editor)linkEd).getArray();
		for(int i = 0; i < pes.length;++i)
		{ if(i!= 1) { pes[i].setEnabled(flag); } }
    }
    

    // accessor used by GateTypeSelectedAction
    static void access$000(X1DeviceGateTypologyMenuEditor editor, GateType gate)
    {
        // Static bridge that lets GateTypeSelectedAction reach the private setGate.
        editor.setGate(gate);
    }
}
