/*
 * Lets the user pick a gate type from a drop-down menu built recursively from a tree of gate
 * groups and gates, and holds the chosen type code as a byte that it returns as an Integer. build
 * must run before setValue, print or setEnabled, because they use the root menu it creates. Each
 * gate leaf is mapped by its type code to its menu item, and every item and submenu is mapped to
 * its parent. Selecting a type bolds the whole path from the leaf up to the top-level submenu,
 * fires a value-change event, and, when the code differs from the previous one, passes it to the
 * linked settings editor.
 */
package axs.gui.bean.editors.varied;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.bean.editors.composite.UnlockedGateSettingsEditor;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.X1DeviceGateResolver;
import axs.gui.managers.X1DeviceGateResolver.X1DeviceGateGroup;
import axs.gui.util.GuiProperties;
import axs.gui.util.GuiUtils;
import axs.gui.util.image.ImageLoader;
import axs.wsm.beans.ExtAxsBean;
import axs.wsm.beans.ExtCoreBean;

import java.awt.Dimension;
import java.awt.Font;
import java.util.HashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

public class X0DeviceGateTypologyMenuEditor 
    extends PropertyEditor
{
    private JMenuBar menuBar;
    private JMenu root;
    private byte value;
    private final UnlockedGateSettingsEditor linkEd;
    /**
     * Maps a type code to its leaf item; if a code appears twice in the tree, only the last item
     * added is kept.
     */
    private final Map<Integer, JMenuItem> valueToComponent = new HashMap<Integer, JMenuItem>();
    /**
     * Maps each item or submenu to the menu that contains it, so setSelected can walk from a leaf
     * up to root.
     */
    private final Map<JMenuItem, JMenuItem> parents = new HashMap<JMenuItem, JMenuItem>();
    private final X1DeviceGateResolver.X1DeviceGateGroup menu;
    
    
    public X0DeviceGateTypologyMenuEditor(UnlockedGateSettingsEditor linkEd) 
    {
        this(linkEd, null);
    }
    
    
    
    public X0DeviceGateTypologyMenuEditor(UnlockedGateSettingsEditor linkEd, X1DeviceGateGroup menu) 
    {
        this.linkEd = linkEd;
        // A null group falls back to the default gate tree, which is what the one-argument
        // constructor relies on.
        this.menu = (menu == null) ?  X1DeviceGateResolver.X0_DEVICE_MENU : menu;
    }
    
    
    @Override
    public void build() 
    {
        super.build();
        root = new JMenu();
        root.setIcon(ImageLoader.getImage("down.gif"));
        root.setPreferredSize( new Dimension(400, 25) );
        root.setBorderPainted(true);
        // The items and both maps are filled here, before the menu bar exists; after build
        // returns, every gate has a menu item.
        fillMenu(root, menu);
        menuBar = new JMenuBar();
        menuBar.add(root);
        menuBar.setBorder(BorderFactory.createRaisedBevelBorder());
        menuBar.setBorderPainted(true);
    }
    
    private void fillMenu(JMenu root, X1DeviceGateGroup menu) 
    {
        // The walk is depth-first, and any child that is not a group is cast to a gate.
        for(Object child : menu.children) 
        {
            if( child instanceof X1DeviceGateGroup )
            {
                X1DeviceGateGroup group = (X1DeviceGateGroup) child;
                JMenu newMenu = new JMenu( ResourceManager.getString(group.name) );
                root.add(newMenu);
                parents.put(newMenu, root);
                fillMenu(newMenu, group);
            }
            else
            {
                X1DeviceGateResolver.X1DeviceGate gate = (X1DeviceGateResolver.X1DeviceGate)child;
                String name = ResourceManager.getString( gate.name );
                // root.add with an Action returns the menu item it creates for that action, and
                // that item is what the tooltip and both maps use.
                JMenuItem menuItem = root.add( new GateTypeSelectedAction(this, name, gate) );
                if(GuiProperties.isDebug()) { menuItem.setToolTipText( "["+gate.typo+"] "+name ); }
                // security alarm gate: hidden when the parent terminal does not support it
                if(gate.typo == 4) 
                {
                    ExtCoreBean bean = getBean();
                    if(bean != null && bean instanceof ExtAxsBean) 
                    {
                        // The terminal type comes from the descriptor of the bean's parent object.
                        // The item is only hidden, and it stays in both maps, so setValue can
                        // still select it.
                        if( !GuiUtils.isTerminalWithSecurityAlarmGate(GuiUtils.getDefinedDescriptor((short) 159, ((ExtAxsBean) bean).getObjectParentId()).getType()) ) 
                        {
                            menuItem.setVisible(false);
                        }
                    }
                }
                valueToComponent.put((int)gate.typo, menuItem);
                parents.put(menuItem, root);
            }
        }
    }
    
    
    
    
    
    
    
    
    @Override
    public void setValue(Object o) 
    {
        // A null value is treated as type code 0; a value that is not an Integer throws
        // ClassCastException.
        int val = (o != null ?
            ((Integer)o).intValue()
            : 0 );
        setGate( X1DeviceGateResolver.getGate(val) );
    }
    
    @Override
    public String print(ExtCoreBean bean, Object o) 
    {
        // o must be a non-null Integer here. Printing also updates the editor's selection, menu
        // text and linked editor as a side effect.
        int val = ((Integer)o).intValue();
        setGate( X1DeviceGateResolver.getGate(val) );
        return super.print(bean, o);
    }
    
    @Override
    public Object getValue() 
    { return new Integer(value); }
    
    
    
    @Override
    public JComponent getComponentEditor() { return menuBar; }
    
    
    
    private void setGate(X1DeviceGateResolver.X1DeviceGate gate) 
    {
        byte oldValue = value;
        // The old path is unbolded before the new one is bolded. Two paths can share parent
        // submenus, and the reverse order would clear the bold font on those shared parents.
        setSelected(oldValue, false);
        this.value = gate.typo;
        setSelected(value, true);
        root.setText( ResourceManager.getString(gate.name) );
        
        // The event is fired even when the code is unchanged, but the linked editor is only told
        // about real changes.
        fireValueChanged((int) oldValue, value);
        if(oldValue != value) 
        {
            if(linkEd != null) {
                linkEd.setGateType(value);
            }
        }
    }
    
    private void setSelected(int id, boolean selected) 
    {
        // The byte code is widened to int, and the int autoboxes to an Integer, so the lookup
        // matches the Integer keys stored by fillMenu.
        JComponent comp = valueToComponent.get(id);
        // Stopping at root keeps the button text normal. For example, a leaf inside submenu A
        // bolds the leaf, then A, then reaches root and stops.
        while(comp != null && comp != root) 
        {
            // A null font makes the component inherit its parent's font again.
            comp.setFont( selected ? comp.getFont().deriveFont(Font.BOLD) : null );
            comp = parents.get(comp);
        }
    }
    
    @Override	
    public void setEnabled(boolean flag)
    {
        super.setEnabled(flag);
        root.setEnabled(flag);
    }
    

    // accessor used by GateTypeSelectedAction
    static void access$000(X0DeviceGateTypologyMenuEditor editor, X1DeviceGateResolver.X1DeviceGate gate)
    {
        // Static bridge that lets GateTypeSelectedAction reach the private setGate.
        editor.setGate(gate);
    }
}
