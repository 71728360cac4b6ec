/*
 * Presents gate types as a drop-down menu and keeps the chosen type's id as this editor's value.
 * build creates the menu bar and the root menu, with one item per entry of
 * SECURITY_X1_DEVICE_GATE_TYPES, so it must run before any value is set or shown. Picking an item,
 * setValue and print all go through setGate. setGate bolds the current item, relabels the root and
 * tells the linked settings editor about a new type.
 */
package axs.gui.bean.editors.varied;

import static axs.gui.managers.SecurityX1DeviceGateResolver.SECURITY_X1_DEVICE_GATE_TYPES;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.bean.editors.composite.UnlockedSecurityX1GateSettingsVers2Editor;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.SecurityX1DeviceGateResolver.GateType;
import axs.gui.util.image.ImageLoader;
import axs.wsm.beans.ExtCoreBean;

import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

public class SecurityX1DeviceGateTypologyMenuEditor extends PropertyEditor

	{

	private JMenuBar menuBar;
	private JMenu root;
	/**
	 * Gate id of the current selection; stays 0 until a gate is set.
	 */
	private byte value;
	private PropertyEditor linkEd;


	public SecurityX1DeviceGateTypologyMenuEditor (PropertyEditor linkEd)
		{
		this.linkEd = linkEd;
		}

	@Override
	public void build() 
		{
		super.build();
	
		root = new JMenu ();
		root.setIcon(ImageLoader.getImage("down.gif"));
		root.setPreferredSize(new Dimension(400,25));
		root.setBorderPainted (true);
		fillMenu(root, SECURITY_X1_DEVICE_GATE_TYPES);
		
		menuBar = new JMenuBar();
		menuBar.add(root);
		menuBar.setBorder(BorderFactory.createRaisedBevelBorder());
		menuBar.setBorderPainted(true);
		}


	private void fillMenu(JMenu menu, GateType gt [])
 		{
 		// Items are added in array order, so a menu item's position equals its array index, which
 		// setSelected relies on.
 		for (int i = 0; i < gt.length; i++) 
 			addMenu(menu, i, gt);
		}	


	private void addMenu(JMenu menu, int i, GateType gt [])
		{
		String menuName = gt[i].getName();
		JMenuItem item = new JMenuItem(ResourceManager.getString(menuName));				
		item.addActionListener(new GateTypeSelectedAction (this, gt[i]));
		menu.add(item);		
		}


	public void setValue(Object obj)
		{
		// An id not found in the array leaves the selection and the linked editors unchanged.
		int index = getIndexArrayItem ((Integer) obj, SECURITY_X1_DEVICE_GATE_TYPES);
		
		if (index >= 0)
			{
			setGate(SECURITY_X1_DEVICE_GATE_TYPES[index]);
			setEditorsEnabled(true);
			}
		}


	@Override
	public String print(ExtCoreBean bean, Object obj) 
		{
		// Applies the value to the menu and the linked editors before the base class prints it.
		int index = getIndexArrayItem ((Integer) obj, SECURITY_X1_DEVICE_GATE_TYPES);
		
		if (index >= 0)
			{
			setGate(SECURITY_X1_DEVICE_GATE_TYPES[index]);
			setEditorsEnabled(true);
			}
		
		return super.print(bean, obj);
		}


	public Object getValue()
		{
		return new Integer (value);
		}


	@Override
	public JComponent getComponentEditor() 
		{
		return menuBar;
		}


	private void setGate (GateType gt)
		{
		byte old = value;
		// Un-bolds the previous item before switching, so only the current item stays bold.
		setSelected (value, false);
		value = gt.getId();
		setSelected (value, true);
		root.setText(ResourceManager.getString(gt.getName()));
		// Fires even when the same type is chosen again; only the linked editor update below is
		// skipped in that case.
		fireValueChanged((int) old, value);
		
		if (old != value) 
			if (linkEd != null) ((UnlockedSecurityX1GateSettingsVers2Editor)linkEd).setGateType (value);
		}


	/**
	 * Linear search that returns the first index whose id matches, or -1; for example, an id held
	 * by the third entry gives 2.
	 */
	private int getIndexArrayItem (int id, GateType gt [])
		{
		for (int i = 0; i < gt.length; i++) 
			if (gt[i].getId() == id)
				return i;
		
		return -1;
		}


	private void setSelected (int gateTypeId, boolean selected)
		{
		int index = getIndexArrayItem (gateTypeId, SECURITY_X1_DEVICE_GATE_TYPES);
		
		if (index >= 0)
			try
				{
				JMenuItem item = root.getItem(index);
				
				// A null font makes the item fall back to its inherited font, undoing the bold.
				if (item != null) item.setFont (selected ? item.getFont().deriveFont(Font.BOLD) : null);
				}

			catch (ArrayIndexOutOfBoundsException e) {}
		}


	@Override
	public void setEnabled(boolean enabled) 
		{
		super.setEnabled(enabled);
		root.setEnabled(enabled);
		}
	
	
	private void setEditorsEnabled(boolean enabled) 
		{
		PropertyEditor arr [] = ((UnlockedSecurityX1GateSettingsVers2Editor) linkEd).getArray();
		
		// the editor at index 1 keeps its own enabled state
		for (int i = 0; i < arr.length; i++) 
			if (i != 1)
				try { arr[i].setEnabled(enabled); }
		
		catch (NullPointerException e) {}
		}


	/**
	 * Static forwarders that let other code in the package call the private setGate and
	 * setEditorsEnabled.
	 */
	static void access$000 (SecurityX1DeviceGateTypologyMenuEditor editor, GateType gt)
		{
		editor.setGate(gt);
		}


	static void access$100 (SecurityX1DeviceGateTypologyMenuEditor editor, boolean enabled)
		{
		editor.setEditorsEnabled(enabled);
		}
	}
