package axs.gui.bean.editors.varied;

import axs.client.event.ObjectChangeEvent;
import axs.client.event.ObjectChangeListener;
import axs.client.event.StatusChangeEvent;
import axs.db.util.HugeBitSet;
import axs.gui.bean.editors.PropertyEditor;
import axs.gui.components.varied.NewCheckNode;
import axs.gui.components.varied.NewCheckTree;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.swing.AxsComboBox;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiUtils;
import axs.gui.util.IdItem;
import axs.gui.util.renderer.IdItemComboRenderer;
import axs.object.beans.ProfileBitSet;
import axs.wsm.descriptor.ItemDescriptor;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.DefaultTreeModel;

public class FieldProfileEditor
        extends PropertyEditor
        implements ActionListener, ObjectChangeListener {

    //== FIELDS ==================================================================

    private JPanel panel;

    private AxsComboBox combo;
    private JScrollPane scrollPane;

    private NewCheckNode root;
    private NewCheckTree tree;
    private ActionListener comboListener;

    private boolean idleCapableSelected;

    private TreeModelListener treeModelListener;

    //== LIFECYCLE ===============================================================

    public void build() {
        super.build();

        // combobox with the profile type
        IdItem idItems[] = new IdItem[] {
                new IdItem(0, ResourceManager.getString("FieldProfile.defaultType")),
                new IdItem(1, ResourceManager.getString("FieldProfile.idleType")),
        };

        combo = new AxsComboBox(idItems);
        combo.setRenderer(new IdItemComboRenderer());
        combo.setPreferredSize(new Dimension(160, combo.getPreferredSize().height));

        // nested lists
        tree = new NewCheckTree(root);
        scrollPane = new JScrollPane(tree);
        scrollPane.setPreferredSize(new Dimension(400, 400));

        // define layout of the panel
        panel = new JPanel(new GridBagLayout());
        GridBagConstraints g = new GridBagConstraints();
        g.anchor = GridBagConstraints.NORTHWEST;
        panel.add(combo, g);
        g.gridx++;
        g.insets.top = 2;
        panel.add(scrollPane, g);

        // combo listener to refresh the item tree model
        comboListener = new FieldProfileEditorClosure(this);

        // listener that enables the apply state
        combo.addActionListener(comboListener);

        register(this);
    }

    /**
     * Rebuilds the tree model, keeping only idle capable items for the idle
     * profile type.
     *
     * @param type type of profile(@see ProfileBitSet)
     */
    void setIdleCapable(byte type) {

        idleCapableSelected = type == 1;

        root = buildItemTree();
        ((DefaultTreeModel) tree.getModel()).setRoot(root);
        tree.revalidate();
    }

    /**
     * Build a tree node structure to read items from the service manager and
     * turn them into a tree of items. <br>
     * The method builds the new root node and adds each node to its parent
     * node.
     *
     * @return the root node for the items read.
     *
     * @see #addToParent(Collection,ItemCheckNode)
     */
    private ItemCheckNode buildItemTree() {

        // read items from the service manager.
        Collection items = null;
        try {
            ServiceManager sm = ServiceManager.instance();
            items = sm.readDescriptor((short) 62);

            items = filterIdleCapable(items);
        } catch (RemoteException e) {
            GuiLogger.printEx(e);
        }

        // builds the top node for the list of items read from the db.
        ItemDescriptor item = new ItemDescriptor();
        ItemCheckNode pnode = new ItemCheckNode(this, item);

        // adds the collection of items to the parent node.
        addToParent(items, pnode);

        // sort children of the 'fake' parent node.
        GuiUtils.sortChildren(pnode, null, false);

        return pnode;
    }

    private Collection filterIdleCapable(Collection items) {

        if (items == null || !idleCapableSelected) {
            return items;
        }

        ArrayList<ItemDescriptor> filteredItems = new ArrayList<ItemDescriptor>();
        for (Object i : items) {
            ItemDescriptor item = (ItemDescriptor) i;
            if (item.isIdleCapable()) {
                filteredItems.add(item);
            }
        }

        return filteredItems;
    }

    /**
     * Adds the items to the new parent node. First puts the items into a map
     * of items if they are already present. Then the method enumerates the
     * items to set the item node as child of the parent item node.
     *
     * @param vs collection of values to be added as child of the given
     * parent node.
     * @param pnode parent node to which all the collection of values must be
     * added as a child
     */
    private void addToParent(Collection vs, ItemCheckNode pnode) {

        // do nothing for empty collection
        if (vs == null) {
            return;
        }

        // build and populate the map of items
        Map map = new HashMap(vs.size() + 1);
        Object key = new Integer(-1);
        map.put(key, pnode);

        ItemDescriptor item;
        ItemCheckNode node;
        for (Object value : vs) {

            item = (ItemDescriptor) value;

            // creates a new node and memorizes
            // the node within the map.
            node = new ItemCheckNode(this, item);
            map.put(new Integer(item.getId()), node);
        }

        // enumerates all the values in order to compose the tree
        for (Object value : vs) {

            item = (ItemDescriptor) value;

            // get the parent node and the current item node
            ItemCheckNode parent = (ItemCheckNode) map.get(new Integer(item.getParentId()));
            ItemCheckNode child = (ItemCheckNode) map.get(new Integer(item.getId()));

            // sets the child to the parent, but
            // checks if they are both set.
            if (parent != null && child != null) {
                parent.add(child);
            }
        }
    }

    /**
     * @return the component editor to be the custom component
     * of the property editor.
     */
    public JComponent getComponentEditor() {
        return panel;
    }

    /**
     * @return the profile bit set with the selected profile type and items.
     *
     * @see #setValue(Object)
     */
    public Object getValue() {

        // create a new instance
        ProfileBitSet psb = new ProfileBitSet();

        psb.setProfileType((byte) ((IdItem)combo.getSelectedItem()).getId());

        // creates the profile for the items
        HugeBitSet profile = new HugeBitSet(512);

        NewCheckNode node;
        ItemDescriptor item;

        // searkch for all the active profiles
        Enumeration enm = root.breadthFirstEnumeration();
        while (enm.hasMoreElements()) {

            // get the node to search on
            node = (NewCheckNode) enm.nextElement();

            // get the item associated and set the position to 'true' if that node
            // is selected, false otherwise
            item = (ItemDescriptor) node.getDescriptor();
            profile.set(item.getPosition(), node.isSelected());
        }

        // set the profile to the profile bit set and return
        psb.setProfile(profile);
        return psb;
    }

    /**
     * Sets the values on the editor: selects the profile type, rebuilds the
     * item tree and selects the items set in the profile.
     *
     * @param vo value ot set on the property editor. It must be an instance of
     * <code>ProfileBitSet</code>.
     *
     * @see #getValue()
     */
    public void setValue(Object vo) {

        // cast the given value to the psb class.
        ProfileBitSet psb = (ProfileBitSet) vo;

        byte profileType = psb.getProfileType();
        setIdleCapable(profileType);

        for (int i = 0; i < combo.getItemCount(); ++i) {
            if (((IdItem) combo.getItemAt(i)).getId() == profileType) {
                combo.setSelectedIndex(i);
                break;
            }
        }

        HugeBitSet profile = psb.getProfile();
        NewCheckNode node;

        Enumeration enm = root.breadthFirstEnumeration();
        while(enm.hasMoreElements()) {
            node = (NewCheckNode) enm.nextElement();
            node.setSelected( profile.get( ((ItemDescriptor) node.getDescriptor()).getPosition()));
        }

        tree.repaint();
    }

    public void setReadOnly(boolean readOnly) {
        setEnabled(!readOnly);
        if (!readOnly)
            arm();
        super.setReadOnly(readOnly);
    }

    public void arm() {
        if (!isArmed()) {
            treeModelListener = new CheckTreeModelListener(this);
            tree.getModel().addTreeModelListener(treeModelListener);
            combo.addActionListener(this);
        }
        super.arm();
    }

    public void destroy() {

        unregister(this);
        combo.removeActionListener(comboListener);

        if (isArmed()) {
            tree.getModel().removeTreeModelListener(treeModelListener);
            combo.removeActionListener(this);
        }
        super.destroy();
    }

    /**
     * Enable the list.
     *
     * @param enabled the status to set.
     */
    public void setEnabled(boolean enabled) {
        tree.setEditable(enabled);
        combo.setEnabled(enabled);
        super.setEnabled(enabled);
    }

    /**
     * This method listen to changes within the item table, in order to refresh
     * the item list of the tree, that holds the main profile.
     *
     * @param oce the change to be processed.
     */
    public void objectChanged(ObjectChangeEvent oce) {

        // do nothing for tables different than item
        if (oce.getBeanType() != 62) {
            return;
        }

        Object value = getValue();

        root = buildItemTree();

        DefaultTreeModel treeModel = (DefaultTreeModel) tree.getModel();
        treeModel.setRoot(root);

        setInternalChange(true);
        setValue(value);
        setInternalChange(false);
    }

    /** Dummy implementation that does nothing. */
    public void statusChanged(StatusChangeEvent sce) {
        /* do nothing */
    }

    //== ACTION LISTENER =========================================================

    /** Catches events and set the property as changed. */
    public void actionPerformed(ActionEvent e) {
        setPropertyChanged(true);
    }

    static AxsComboBox access$000(FieldProfileEditor editor) {
        return editor.combo;
    }
}
