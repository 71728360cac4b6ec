/*
 * Lets the user pick a gate typology from a cascading menu built from GateResolver's group tree,
 * and exposes the choice as a Byte typology code. build fills the menu recursively and records
 * each group's and gate's menu component in valueToComponent, so the current gate and its
 * enclosing groups can be shown in bold. Every selection, whether from GateSelectedAction or
 * setValue, goes through setGate. setGate updates the label and fires a value change; when the
 * gate actually changes, it also rebuilds the sibling I/O links editor and shows or hides the
 * editors that depend on the typology.
 */
package axs.gui.bean.editors.varied;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.managers.GateResolver;
import axs.gui.managers.ResourceManager;
import axs.gui.util.GuiProperties;
import axs.gui.util.image.ImageLoader;
import axs.object.beans.GateBean;
import axs.wsm.beans.ExtCoreBean;

import java.awt.Dimension;
import java.awt.Font;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

public class GateTypologyMenuEditor extends PropertyEditor
{
  private JMenuBar menuBar;
  private JMenu root;
  /**
   * Keys are both GateGroup and Gate objects, mapped to their JMenu or JMenuItem.
   */
  private Map valueToComponent;
  private GateResolver.Gate value;

  public void build()
  {
    super.build();

    valueToComponent = new HashMap();

    root = new JMenu();
    root.setIcon(ImageLoader.getImage("down.gif"));
    root.setPreferredSize(new Dimension(400, 25));
    root.setBorderPainted(true);
    fillMenu(root, GateResolver.GROUP_ROOT);

    menuBar = new JMenuBar();
    menuBar.add(root);
    menuBar.setBorder(BorderFactory.createRaisedBevelBorder());
    menuBar.setBorderPainted(true);

    // Starts on the gate for typology 1, the same fallback setValue uses, so setGate always has an
    // old value to unselect.
    value = GateResolver.getGate((byte)1);
  }

  public Object getValue()
  {
    return new Byte(value.typo);
  }

  public void setValue(Object value)
  {
    GateResolver.Gate g = GateResolver.getGate(((Byte)value).byteValue());
    // An unknown typology code falls back to typology 1.
    g = (g != null) ? g : GateResolver.getGate((byte)1);

    setGate(ResourceManager.getString(g.name), g);
  }

  private void setGate(String name, GateResolver.Gate newValue)
  {
    GateResolver.Gate oldValue = value;
    // The old gate's bold state is cleared before the new one is set, so only one path through the
    // menu is ever bold.
    setSelected(oldValue, false);
    value = newValue;
    setSelected(value, true);
    root.setText(name);
    if (GuiProperties.isDebug())
    {
      root.setToolTipText("[" + newValue.typo + "] " + name);
    }
    // The change is fired even when the same gate is chosen again.
    fireValueChanged(oldValue.typo, newValue.typo);
    // Gates are compared by reference, so choosing the current Gate object again skips the
    // dependent updates below.
    if (oldValue != value)
    {
      GateLinksEditor linksEditor = (GateLinksEditor)getEditor("ioIdsArray");
      if (linksEditor != null)
      {
        linksEditor.setTable(value.typo);
        // Internal changes rebuild the links table without marking it modified.
        if (!isInternalChange())
        {
          linksEditor.setPropertyChanged(true);
        }
      }

      PropertyEditor displayTimeout = getEditor("displayTimeout");
      if (displayTimeout != null)
      {
        displayTimeout.setVisible(GateBean.isNonControlledGate(value.typo));
      }

      PropertyEditor doorImplicitFraud = getEditor("doorImplicitFraud");
      if (doorImplicitFraud != null)
      {
        doorImplicitFraud.setVisible(GateBean.isDoorSurrogate(value.typo));
      }

      PropertyEditor resilient = getEditor("resilient");
      if (resilient != null)
      {
        resilient.setVisible(GateBean.isDoorSurrogate(value.typo) || GateBean.isNonControlledGate(value.typo));
      }
    }
  }

  private void setSelected(GateResolver.Gate value, boolean flag)
  {
    JMenuItem menuItem = (JMenuItem)valueToComponent.get(value);
    if (menuItem != null)
    {
      // Passing a null font makes the item fall back to its inherited font instead of the bold
      // one.
      menuItem.setFont(flag ? menuItem.getFont().deriveFont(Font.BOLD) : null);
    }

    GateResolver.GateGroup g = value.group;
    // Walks up through each parent group so the whole menu path to the gate is marked.
    while (g != null)
    {
      menuItem = (JMenuItem)valueToComponent.get(g);
      if (menuItem != null)
      {
        menuItem.setFont(flag ? menuItem.getFont().deriveFont(Font.BOLD) : null);
      }
      g = g.parent;
    }
  }

  public void setReadOnly(boolean readOnly)
  {
    super.setReadOnly(readOnly);
    // The enabled state is read back through isReadOnly after the superclass has recorded it.
    setEnabled(!isReadOnly());
  }

  public void setEnabled(boolean enabled)
  {
    super.setEnabled(enabled);
    root.setEnabled(enabled);
  }

  public JComponent getComponentEditor()
  {
    return menuBar;
  }

  public String print(ExtCoreBean bean, Object value)
  {
    if (value instanceof Number)
    {
      GateResolver.Gate gate = GateResolver.getGate(((Number)value).byteValue());
      if (gate != null)
      {
        return ResourceManager.getString(gate.name);
      }
    }
    return super.print(bean, value);
  }

  private void fillMenu(JMenu parent, GateResolver.GateGroup group)
  {
    JMenu menu;
    // Subgroups are added first as nested menus, each filled recursively, and gates follow.
    for (Iterator i = group.children.iterator(); i.hasNext();)
    {
      GateResolver.GateGroup g = (GateResolver.GateGroup)i.next();
      menu = new JMenu(ResourceManager.getString(g.name));
      parent.add(menu);
      valueToComponent.put(g, menu);
      fillMenu(menu, g);
    }
    List gateList = GateResolver.getGates(group);
    if (!gateList.isEmpty())
    {
      // A separator is added only when the menu has both subgroups and gates.
      if (!group.children.isEmpty())
      {
        parent.addSeparator();
      }
      // The TreeMap orders gates by localized name; two gates with the same name keep only the
      // later one.
      SortedMap gates = new TreeMap();
      GateResolver.Gate g;
      for (Iterator i = gateList.iterator(); i.hasNext();)
      {
        g = (GateResolver.Gate)i.next();
        gates.put(ResourceManager.getString(g.name), g);
      }
      String name;
      Map.Entry e;
      JMenuItem menuItem;
      for (Iterator i = gates.entrySet().iterator(); i.hasNext();)
      {
        e = (Map.Entry)i.next();
        name = (String)e.getKey();
        g = (GateResolver.Gate)e.getValue();
        // JMenu.add(Action) returns the created item, which is then recorded for bold marking.
        menuItem = parent.add(new GateSelectedAction(this, name, g));
        if (GuiProperties.isDebug())
        {
          menuItem.setToolTipText("[" + g.typo + "] " + name);
        }
        valueToComponent.put(g, menuItem);
      }
    }
  }

  // accessor used by GateSelectedAction
  static void access$000(GateTypologyMenuEditor editor, String name, GateResolver.Gate gate)
  {
    editor.setGate(name, gate);
  }
}
