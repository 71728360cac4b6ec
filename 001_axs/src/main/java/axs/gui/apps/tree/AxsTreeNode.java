/*
 * Tree node whose user object is a descriptor. Type, id and folder status are read from it, with 0
 * for type and id when it is not a Descriptor. getInsertableBeanType gives AxsTree the child types
 * a node accepts: an array set on the node wins; otherwise the node's type picks a fixed list,
 * several of them joined from the DevicesInsertables menu arrays.
 */
package axs.gui.apps.tree;

import axs.gui.components.menus.DevicesInsertables;
import axs.wsm.descriptor.BaseDescriptor;
import axs.wsm.descriptor.Descriptor;
import axs.wsm.descriptor.Folder;

import java.util.Collection;
import java.util.Iterator;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Tree node holding the descriptor of a plant object (or of a folder) as user object.
 */
public class AxsTreeNode extends DefaultMutableTreeNode implements DevicesInsertables {

    /**
     * Joined once at class load in this order; values that appear in more than one menu array are
     * kept twice.
     */
    private static final short[] STATION_INSERTABLES = concat(new short[][] {subMenuInsertables, subMenuMonogateDevices,
        subMenuLegacyTerminalsInsertables, subMenu3rdPartyTerminalsInsertables, subMenu3rdPartyPanelsInsertables,
        subMenuVideoInsertables, subMenuPowerSuppliesInsertables, subMenuPhysicalIoInterfacesInsertables,
        subMenuSmartTurnstilesInsertables});

    private static final short[] TERMINAL_INSERTABLES = concat(new short[][] {subMenuTerminals, subMenuReader,
        subMenuReaderWithDisplay, subMenuReaderControlGate, subMenuReaderInterface, subMenuReader3rdParty,
        subMenuOsdpReadersInsertables});

    private short[] insertableBeanType;

    public AxsTreeNode() {
        super();
    }

    public AxsTreeNode(Descriptor descriptor) {
        super(descriptor);
    }

    public BaseDescriptor getDescriptor() {
        Object userObject = getUserObject();
        return userObject instanceof BaseDescriptor ? (BaseDescriptor)userObject : null;
    }

    public void setDescriptor(Descriptor descriptor) {
        setUserObject(descriptor);
    }

    public short getType() {
        Object userObject = getUserObject();
        return userObject instanceof Descriptor ? ((Descriptor)userObject).getType() : 0;
    }

    public int getId() {
        Object userObject = getUserObject();
        return userObject instanceof Descriptor ? ((Descriptor)userObject).getId() : 0;
    }

    public boolean isFolder() {
        return getUserObject() instanceof Folder;
    }

    public AxsTreeNode getParentNode() {
        return (AxsTreeNode)getParent();
    }

    public void setInsertableBeanType(short[] types) {
        insertableBeanType = types;
    }

    public short[] getInsertableBeanType() {
        if (insertableBeanType != null) return insertableBeanType;
        // Folders accept no child type unless an array was set on them.
        if (isFolder()) return new short[0];
        // The type selects the list. For example, type 8 gives {3, 76, 255}, type 100 gives {100,
        // 105}, and any unlisted type gives an empty array. The shared static arrays are returned
        // as they are, so a caller that writes into one changes it for every node.
        switch (getType()) {
            case 3:
                return STATION_INSERTABLES;
            case 5:
            case 72:
                return TERMINAL_INSERTABLES;
            case 8:
                return new short[] {3, 76, 255};
            case 11:
                return new short[] {100};
            case 12:
                return new short[] {105};
            case 13:
                return new short[] {23, 218};
            case 19:
                return new short[] {97};
            case 62:
                return new short[] {62};
            case 100:
                return new short[] {100, 105};
            case 214:
                return new short[] {215, 216, 217};
            case 215:
            case 216:
            case 217:
                return subMenuIO;
            case 226:
                return subMenuIO;
            default:
                return new short[0];
        }
    }

    /**
     * Sums the lengths first, then copies each array at the running offset. For example, lengths 2
     * and 3 give 5 elements, with the second array starting at index 2.
     */
    private static short[] concat(short[][] arrays) {
        int length = 0;
        for (int i = 0; i < arrays.length; i++) length += arrays[i].length;
        short[] all = new short[length];
        int pos = 0;
        for (int i = 0; i < arrays.length; i++) {
            System.arraycopy(arrays[i], 0, all, pos, arrays[i].length);
            pos += arrays[i].length;
        }
        return all;
    }

    public void add(AxsTreeNode child) {
        // Null children are skipped instead of being passed to DefaultMutableTreeNode.add, which
        // rejects them.
        if (child != null) super.add(child);
    }

    public void add(Collection children) {
        if (children == null) return;
        // Each element is cast to AxsTreeNode, so any other element type throws
        // ClassCastException; null elements are skipped.
        for (Iterator it = children.iterator(); it.hasNext();) add((AxsTreeNode)it.next());
    }
}
