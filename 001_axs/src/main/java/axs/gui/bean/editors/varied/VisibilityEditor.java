/*
 * Builds a check-box tree of visibility entries and edits a per-type array of id collections
 * through it. build loads every descriptor per type into a shared map, then
 * parseOperatorVisibility keeps only those the current operator may see: first-level types become
 * sections under an invisible root, and sub-level types hang under the node whose id matches their
 * parent id. setValue takes the array and checks nodes whose id or the zero marker is in their
 * type's collection, and getValue writes the check states back into that same array. arm adds the
 * listeners and destroy removes them, and every check change flags the property as changed.
 */
package axs.gui.bean.editors.varied;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.components.varied.CheckNode;
import axs.gui.components.varied.CheckTree;
import axs.gui.components.varied.CheckVisibilityNode;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiUtils;
import axs.login.VisibilityConstants;
import axs.wsm.beans.VisibilityBean;
import axs.wsm.descriptor.ChildDescriptor;
import axs.wsm.descriptor.Descriptor;

import gnu.trove.TByteObjectHashMap;
import gnu.trove.TIntObjectHashMap;
import gnu.trove.TIntObjectProcedure;

import java.awt.Dimension;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.rmi.RemoteException;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Set;
import java.util.TreeMap;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.tree.DefaultMutableTreeNode;

public class VisibilityEditor extends PropertyEditor implements ItemListener, VisibilityConstants {

  private CheckTree tree;
  private CheckNode root;
  /**
   * Display names indexed by visibility type (0 to 9); the array is static, so each build refills
   * it for every instance.
   */
  private static String[] sectionsNames;
  /**
   * Per visibility type, a map from descriptor id to descriptor, loaded from the service in build;
   * forIntersection expects an entry for every first-level and sub-level type.
   */
  private static TByteObjectHashMap<TIntObjectHashMap<Descriptor>> sectionsMap;
  private VisibilityBean myVisibility;
  /**
   * Indexed by visibility type; the same array given to setValue is updated and returned by
   * getValue.
   */
  private Collection[] editedVisibility;
  /**
   * Marker in a type's collection meaning the whole section; contains matches it by equals, so any
   * Integer 0 counts.
   */
  private final Integer all = new Integer(0);


  // company, site, layer, event type, transaction, external company
  private byte[] firstLevel = new byte[]{0, 1, 2, 3, 4, 9};
  // department, location, area, sub-layer
  byte[] subLevel = new byte[]{5, 6, 7, 8};

  @Override
  public void build() {
    super.build();
    sectionsNames = new String[10];
    sectionsNames[0] = ResourceManager.getString("Visibility.company");
    sectionsNames[1] = ResourceManager.getString("Visibility.site");
    sectionsNames[2] = ResourceManager.getString("Visibility.layer");
    sectionsNames[3] = ResourceManager.getString("Visibility.eventType");
    sectionsNames[4] = ResourceManager.getString("Visibility.transaction");
    sectionsNames[5] = ResourceManager.getString("Visibility.department");
    sectionsNames[6] = ResourceManager.getString("Visibility.location");
    sectionsNames[7] = ResourceManager.getString("Visibility.area");
    sectionsNames[8] = ResourceManager.getString("Visibility.sub_layer");
    sectionsNames[9] = ResourceManager.getString("Visibility.external_company");

    // Only types in DIRECT_TYPES get an entry; a type whose bean type is 0, or whose remote read
    // fails, gets an empty map.
    sectionsMap = new TByteObjectHashMap();
    for (byte type : VisibilityConstants.DIRECT_TYPES) {
      TIntObjectHashMap allValues = new TIntObjectHashMap();
      sectionsMap.put(type, allValues);
      for (Descriptor descriptor : descriptorIteration(type)) {
        allValues.put(descriptor.getId(), descriptor);
      }
    }
    // Root has id -1 and is not a section; it must exist and myVisibility must be read before
    // parseOperatorVisibility fills it, and the tree is created only afterwards.
    root = new CheckNode("", "", -1);
    myVisibility = ServiceManager.instance().getVisibility();
    parseOperatorVisibility();
    tree = new CheckTree(root);
  }

  @Override
  public void arm() {
    // The armed check keeps a second arm call from registering this listener twice on each node.
    if (!isArmed()) {
      for (Enumeration it = root.breadthFirstEnumeration(); it.hasMoreElements(); ){
        ((CheckNode)it.nextElement()).addItemListener(this);
      }
    }
    super.arm();
  }

  @Override
  public void destroy() {
    if (isArmed()) {
      for (Enumeration it = root.breadthFirstEnumeration(); it.hasMoreElements(); ){
        ((CheckNode)it.nextElement()).removeItemListener(this);
      }
    }
    super.destroy();
  }

  public JComponent getComponentEditor() {
    JScrollPane result = new JScrollPane(tree);
    result.setPreferredSize(new Dimension(400, 400));
    return result;
  }

  public void setReadOnly(boolean readOnly) {
    // A bean that is not editable forces read-only whatever the caller asks, and only an editable
    // state arms the listeners.
    if(!((VisibilityBean)getBean()).isEditable()) {
      readOnly = true;
    }
    setEnabled(!readOnly);
    if (!readOnly) arm();
    super.setReadOnly(readOnly);
  }

  public void setEnabled(boolean enabled) {
    tree.setEditable(enabled);
    super.setEnabled(enabled);
  }

  public Object getValue() {
    // Only the descendants of the section nodes are collected; ids the operator cannot see are
    // never in the tree, so their entries in the collections stay as they were.
    int size = root.getChildCount();
    for (int i = 0; i < size; i++) {
      recursiveCollectValue((CheckNode)root.getChildAt(i));
    }
    // The whole-section marker is dropped from every section, so the result lists explicit ids
    // only; for example, a company collection {0, 7} with node 7 checked becomes {7}.
    for (byte i = 0; i < VISIBILITY_SECTIONS; i++) {
      editedVisibility[i].remove(all);
    }
    return editedVisibility;
  }

  private void recursiveCollectValue(CheckNode root) {
    int size = root.getChildCount();
    for (int i = 0; i < size; i++) {
      CheckVisibilityNode node = (CheckVisibilityNode)root.getChildAt(i);
      // The node type is a bean type and is mapped back to the visibility type to pick the
      // collection; an unchecked node's id is removed even if it was present before.
      byte type = getVisibilityType(node.getType());
      if (node.isSelected()) {
        editedVisibility[type].add(new Integer(node.getId()));
      } else {
        editedVisibility[type].remove(new Integer(node.getId()));
      }
      recursiveCollectValue(node);
    }
  }

  public void setValue(Object o) {
    editedVisibility = (Collection[])o;
    // Clearing first leaves unchecked every node that is not matched below; partial flags are not
    // cleared here.
    deselectAll();
    for (int i = 0, size = root.getChildCount(); i < size; i++) {
      CheckNode node = (CheckNode)root.getChildAt(i);
      // Section i was added in firstLevel order, so firstLevel[i] gives its type.
      byte type = firstLevel[i];
      recursiveSelect(node, editedVisibility[type].contains(all));
    }
    tree.repaint();
  }

  /**
   * Проставляет значения у описателей по значению
   */
  private void recursiveSelect(CheckNode root, boolean entireSelection) {
    int size = root.getChildCount();
    boolean middle = false, selected = false;
    for (int i = 0; i < size; i++) {
      CheckVisibilityNode node = (CheckVisibilityNode)root.getChildAt(i);
      byte type = getVisibilityType(node.getType());
      // A node is checked when its type's collection holds the zero marker or its own id, and its
      // subtree is visited with that result.
      boolean select = editedVisibility[type].contains(all) ||
                       editedVisibility[type].contains(new Integer(node.getId()));
      if (select) {
        selected = true;
      } else {
        middle = true;
      }
      recursiveSelect(node, select);
    }
    // After the children: for example, child A checked and child B unchecked leave this node
    // checked and partial; a leaf has no children, so it takes entireSelection and keeps its
    // earlier partial flag.
    root.setSelected(entireSelection || selected);
    root.setPartial(middle || root.isPartial());
  }

  private void parseOperatorVisibility() {
    //first level
    final TreeMap parents = new TreeMap();
    for (int i = 0; i < firstLevel.length; i++) {
      final byte type = firstLevel[i];
      final CheckNode sectionNode = new CheckNode(sectionsNames[type], sectionsNames[type], -1);
      forIntersection(type, new TIntObjectProcedure<Descriptor>() {
        public boolean execute(int id, Descriptor descriptor) {
          CheckVisibilityNode node = new CheckVisibilityNode(descriptor);
          parents.put(id, node);
          sectionNode.add(node);
          return true;
        }
      });
      //disable not visible sections
      if (sectionNode.getChildCount() == 0) {
        sectionNode.setForceDisabled(true);
      }
      root.add(sectionNode);
    }

    //sub-level
    for (int i = 0; i < subLevel.length; i++) {
      final byte type = subLevel[i];
      forIntersection(type, new TIntObjectProcedure<Descriptor>() {
        public boolean execute(int id, Descriptor descriptor) {
          CheckVisibilityNode node = new CheckVisibilityNode(descriptor);
          // Sub-level types are processed in subLevel order, and a node can only hang under one
          // registered before it; a descriptor whose parent id is not in parents is dropped.
          CheckNode parent = (CheckNode)parents.get(((ChildDescriptor)descriptor).getParentId());
          if (parent != null) {
            parent.add(node);
            // Registering the added node lets later sub-level types use it as a parent.
            parents.put(id, node);
          }
          return true;
        }
      });
    }

    for (int i = 0; i < root.getChildCount(); i++) {
      // Only each section's children are sorted; the sections keep firstLevel order under root.
      GuiUtils.sortChildren((DefaultMutableTreeNode)root.getChildAt(i), null, true);
    }
  }

  private void forIntersection(byte type, TIntObjectProcedure<Descriptor> action) {
    // When the operator sees everything, the action runs on every descriptor; otherwise it is
    // wrapped so that only ids in the visible set reach it.
    if (myVisibility.isAllVisible(type)) {
      sectionsMap.get(type).forEachEntry(action);
    } else {
      sectionsMap.get(type).forEachEntry(new OnVisibleDescriptor(action, myVisibility.getVisibles(type)));
    }
  }

  private Iterable<Descriptor> descriptorIteration(int type) {
    Collection values = null;
    try {
      // A bean type of 0 means no service read, and a failed remote read is logged; both cases
      // give an empty list.
      short beanType = getBeanType(type);
      if (beanType != 0) {
        values = ServiceManager.instance().readDescriptor(beanType);
      }
    } catch (RemoteException e) {
      GuiLogger.printEx(e);
    }
    return values != null ? Collections.unmodifiableCollection(values) : Collections.<Descriptor>emptyList();
  }

  /**
   * Maps visibility type to bean type, and getVisibilityType is its inverse; for example, 3 maps
   * to 55 and 55 maps back to 3, while unknown values give 0 and -1.
   */
  private short getBeanType(int type) {
    switch (type) {
      case 0:
        return 11;
      case 1:
        return 13;
      case 2:
        return 17;
      case 8:
        return 106;
      case 7:
        return 23;
      case 5:
        return 100;
      case 6:
        return 105;
      case 3:
        return 55;
      case 4:
        return 21;
      case 9: {
        return 12;
      }
      default:
        return 0;
    }
  }

  private byte getVisibilityType(int beanType) {
    switch (beanType) {
      case 11:
        return 0;
      case 13:
        return 1;
      case 17:
        return 2;
      case 106:
        return 8;
      case 23:
        return 7;
      case 100:
        return 5;
      case 105:
        return 6;
      case 55:
        return 3;
      case 21:
        return 4;
      case 12:
        return 9;
      default:
        return -1;
    }
  }

  private void deselectAll() {
    // Every node, including root and the sections, is unchecked.
    for (Enumeration it = root.depthFirstEnumeration(); it.hasMoreElements(); ) {
      CheckNode node = (CheckNode)it.nextElement();
      node.setSelected(false);
    }
  }

  public void itemStateChanged(ItemEvent e) {
    // Any check change on any node marks the property as changed.
    setPropertyChanged(true);
  }

  /**
   * Filters a forEachEntry walk down to the visible ids.
   */
  private static class OnVisibleDescriptor implements TIntObjectProcedure<Descriptor> {
    private final TIntObjectProcedure<Descriptor> delegate;
    private final Set<Integer> visibles;

    private OnVisibleDescriptor(TIntObjectProcedure<Descriptor> delegate, Set<Integer> visibles) {
      this.delegate = delegate;
      this.visibles = visibles;
    }

    /**
     * Hidden ids return true so the walk goes on; for visible ids the delegate's result is
     * returned, so the delegate can still stop the walk.
     */
    public boolean execute(int id, Descriptor descriptor) {
      if (visibles.contains(id)) {
        return delegate.execute(id, descriptor);
      }
      return true;
    }
  }
}
