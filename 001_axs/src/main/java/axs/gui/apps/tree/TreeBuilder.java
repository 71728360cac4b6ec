/*
 * Builds the navigation trees of two client applications from descriptors read through
 * ServiceManager, checking a view or add right before each folder is created. getTree picks getSrc
 * or getLcc by application name; these assemble folder nodes, and addChildren fills each folder by
 * reading its descriptors and passing them to an arranger chosen by the folder's type. The PCC
 * branch shares the static maps pccNodes and controllables between addToPcc, addSecZoneToPcc and
 * the recursive addToParent, which hangs each controllable under its parent chain. getPcc creates
 * those maps before that work and clears them afterwards. The static settings field is loaded when
 * the class initializes and loaded again inside getUrc.
 */
package axs.gui.apps.tree;

import axs.gui.managers.ApplicationManager;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiUtils;
import axs.object.beans.BeanConstants;
import axs.wsm.beans.BeanUtils;
import axs.wsm.beans.ProfileConstants;
import axs.wsm.data.XPassSettings;
import axs.wsm.data.query.StationDeviceFilter;
import axs.wsm.data.query.ZoneFilter;
import axs.wsm.descriptor.ChildDescriptor;
import axs.wsm.descriptor.ControllableDescriptor;
import axs.wsm.descriptor.Descriptor;
import axs.wsm.descriptor.DescriptorFactory;
import axs.wsm.descriptor.Folder;
import axs.wsm.descriptor.StationDescriptor;
import axs.wsm.descriptor.StationDeviceDescriptor;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class TreeBuilder implements BeanConstants, ProfileConstants {
    /**
     * Controllable id to the node already placed in the PCC branch; addToParent uses it both to
     * skip duplicates and to find an existing parent to attach to.
     */
    private static Map pccNodes;
    /**
     * Controllable id to descriptor, filled from GuiUtils.filterControllableDisused; addToParent
     * looks up parents here that are not yet in the tree.
     */
    private static Map controllables;
    /**
     * Debug trace of the chain walked by addToParent; addToPcc resets it per descriptor,
     * addSecZoneToPcc does not, so its traces keep appending.
     */
    private static String parentString;

    /**
     * Assigned during class initialization, so the first use of TreeBuilder already makes a
     * ServiceManager call.
     */
    private static XPassSettings settings = loadSettings();

    /**
     * Creates an empty settings object and lets ServiceManager fill it under XPASS_SETTINGS_NAME
     * before returning it.
     */
    private static XPassSettings loadSettings() {
        GuiLogger.debug(TreeBuilder.class, "load reception settings");
        XPassSettings settings = new XPassSettings();
        ServiceManager.instance().loadSettings(XPassSettings.XPASS_SETTINGS_NAME, settings);
        GuiLogger.debug(TreeBuilder.class, "reception settings: "+ settings);
        return settings;
    }

    /**
     * Any other name, including null, yields null because equals is called on the literal.
     */
    public static AxsTreeNode getTree(String application) {
        if ("SRCApplication".equals(application)) return getSrc();
        if ("LCCApplication".equals(application)) return getLcc();
        return null;
    }

    private static AxsTreeNode getSrc() {
        // Type 27 with an application-specific action gates the whole tree; without it no tree is
        // returned.
        if (!hasRight((short) 27, "application.SRCApplication.view")) return null;
        GuiLogger.info(TreeBuilder.class, "load SRC tree");
        // Children added below are null when the user lacks their view right; they are passed to
        // add as they are.
        AxsTreeNode node = createRootNode();
        node.add(getFolder((short) 11));
        node.add(getFolder((short) 12));
        node.add(getFolder((short) 13));
        node.add(getPcc());
        node.add(getHmi());
        return node;
    }

    private static AxsTreeNode getLcc() {
        if (!hasRight((short) 27, "application.LCCApplication.view")) return null;
        GuiLogger.info(TreeBuilder.class, "load LCC tree");
        AxsTreeNode node = createRootNode();
        node.add(getUrc());
        node.add(getAac());
        node.add(getScheduledOperations());
        return node;
    }

    private static AxsTreeNode createRootNode() {
        return new AxsTreeNode(DescriptorFactory.createEmptyDescriptor());
    }

    /**
     * Null when the type is not viewable; with the add right the folder also accepts inserts of
     * its own type.
     */
    private static AxsTreeNode getFolder(short type) {
        AxsTreeNode node = createFolder(type);
        if (node != null) {
            if (hasRight(type, "add")) node.setInsertableBeanType(new short[] {type});
            addChildren(node);
        }
        return node;
    }

    /**
     * Same as getFolder except that no insertable type is ever set, so nothing can be added from
     * this folder.
     */
    private static AxsTreeNode getLockedFolder(short type) {
        AxsTreeNode node = createFolder(type);
        if (node != null) addChildren(node);
        return node;
    }

    private static AxsTreeNode getLockedFolder(short[] types, String name) {
        AxsTreeNode node = createFolder(types, name);
        if (node != null) addChildren(node);
        return node;
    }

    /**
     * The folder title comes from the resource key "Folder." followed by the type's string form.
     */
    private static AxsTreeNode createFolder(short type) {
        if (!hasRight(type, "view")) return null;
        String typeDesc = BeanUtils.typeToString(type);
        GuiLogger.debug(TreeBuilder.class, "create folder "+ typeDesc);
        return new AxsTreeNode(new Folder(type, getFolderName("Folder."+ typeDesc)));
    }

    /**
     * Keeps only the viewable types: for {a, b, c} with only b viewable the folder holds {b}; if
     * none is viewable the folder is still created, with an empty type array.
     */
    private static AxsTreeNode createFolder(short[] types, String name) {
        if (types == null) return null;
        List list = new ArrayList();
        for (int i = 0; i < types.length; i++) if (hasRight(types[i], "view")) list.add(new Short(types[i]));
        // The list is copied to a short array because Folder takes short[].
        int i = 0;
        short[] allowedTypes = new short[list.size()];
        for (Iterator it = list.iterator(); it.hasNext();) allowedTypes[i++] = ((Short)it.next()).shortValue();
        return new AxsTreeNode(new Folder(allowedTypes, getFolderName(name)));
    }

    /**
     * Folder of devices not assigned to any station, placed inside the type 19 folder by
     * addStationsAndDevices.
     */
    private static AxsTreeNode getDefaultDevicesFolder() {
        if (!hasRight((short) 97, "view")) return null;
        GuiLogger.debug(TreeBuilder.class, "create folder for default devices");
        Folder folder = new Folder((short) 97, getFolderName("DefaultDevicesFolder"));
        // Id -2 is what addChildren checks to send this folder to addDefaultDevices instead of
        // addAll.
        folder.setId(-2);
        AxsTreeNode node = new AxsTreeNode(folder);
        if (hasRight((short) 97, "add")) node.setInsertableBeanType(new short[] {97});
        addChildren(node);
        return node;
    }

    private static AxsTreeNode getPcc() {
        if (!hasRight((short) 27, "application.SRCApplication.PCC.view")) return null;
        AxsTreeNode node = new AxsTreeNode(new Folder(getFolderName("PCC")));
        // New maps per build; they must exist before addToPcc and addSecZoneToPcc run, because
        // addToParent reads both.
        pccNodes = new HashMap();
        Collection collection = GuiUtils.filterControllableDisused(ServiceManager.instance().getControllableDescriptors());
        controllables = new HashMap();
        GuiUtils.putAll(collection, controllables);
        short[] types = BeanUtils.getPccTypes();
        for (int i = 0; i < types.length; i++) addToPcc(node, types[i]);
        node.add(getFolder((short) 19));
        node.add(getFolder((short) 55));
        addSecZoneToPcc(node);
        node.add(getLockedFolder((short) 61));
        node.add(getFolder((short) 126));
        node.add(getFolder((short) 14));
        node.add(getFolder((short) 211));
        node.add(getFolder((short) 9));
        node.add(getFolder((short) 221));
        // Cleared once the branch is built so the maps no longer hold nodes or descriptors from
        // this build.
        pccNodes.clear();
        controllables.clear();
        return node;
    }

    /**
     * A RemoteException is logged and leaves the collection null, so that type is simply skipped.
     */
    private static void addToPcc(AxsTreeNode node, short type) {
        GuiLogger.debug(TreeBuilder.class, "add to PCC: "+ BeanUtils.typeToString(type));
        Collection collection = null;
        try {
            collection = ServiceManager.instance().readDescriptor(type);
        }
        catch(RemoteException ex) {
            GuiLogger.printEx(ex);
        }
        if (collection == null) return;
        GuiLogger.debug(TreeBuilder.class, "found: "+ collection.size() +" "+ BeanUtils.typeToString(type));
        for (Iterator it = collection.iterator(); it.hasNext();) {
            ControllableDescriptor desc = (ControllableDescriptor)it.next();
            // Disused descriptors are skipped only while the hide-disused option is on.
            if (ApplicationManager.isHideDisused() && desc.isDisused()) continue;
            AxsTreeNode childNode = new AxsTreeNode(desc);
            parentString = "";
            AxsTreeNode node2 = addToParent(childNode);
            // A non-null result is the top of a new chain and becomes a direct child of the PCC
            // folder; null means it was attached elsewhere or dropped.
            if (node2 != null) node.add(node2);
        }
    }

    /**
     * Reads type 2 descriptors restricted by ZoneFilter typology 3; unlike addToPcc these are not
     * filtered for disused entries.
     */
    private static void addSecZoneToPcc(AxsTreeNode node) {
        GuiLogger.debug(TreeBuilder.class, "add to PCC: security Zone");
        Collection collection = null;
        ZoneFilter filter = new ZoneFilter();
        filter.setTypology((byte) 3);
        try {
            collection = ServiceManager.instance().readDescriptor((short) 2, filter);
        }
        catch(RemoteException ex) {
            GuiLogger.printEx(ex);
        }
        if (collection == null) return;
        GuiLogger.debug(TreeBuilder.class, "found: "+ collection.size() +" security Zone");
        for (Iterator it = collection.iterator(); it.hasNext();) {
            ControllableDescriptor desc = (ControllableDescriptor)it.next();
            AxsTreeNode childNode = new AxsTreeNode(desc);
            AxsTreeNode node2 = addToParent(childNode);
            if (node2 != null) node.add(node2);
        }
    }

    /**
     * Climbs the parent chain recursively. Example with C (parent B), B (parent A), A (parent 0),
     * none placed yet: C is registered, a node for B is made from controllables holding C, the
     * call recurses on B, then A is made holding B and, having parent 0, is returned for the
     * caller to add. A later D with parent B finds B in pccNodes, is added under it, and null is
     * returned.
     */
    private static AxsTreeNode addToParent(AxsTreeNode childNode) {
        parentString += BeanUtils.getTag(childNode.getDescriptor());
        GuiLogger.debug(TreeBuilder.class, "> "+ parentString);
        Integer childId = new Integer(childNode.getId());
        // Prevents double placement, for example when a parent created during an earlier climb
        // later appears in its own type's collection.
        if (pccNodes.containsKey(childId)) {
            GuiLogger.debug(TreeBuilder.class, "> "+ parentString +" > already added");
            return null;
        }
        // Registered before climbing so later siblings find this node as their parent.
        pccNodes.put(childId, childNode);
        int parentId = ((ControllableDescriptor)childNode.getDescriptor()).getParentId();
        if (parentId != 0) {
            Integer oParentId = new Integer(parentId);
            if (pccNodes.containsKey(oParentId)) {
                AxsTreeNode parentNode = (AxsTreeNode)pccNodes.get(oParentId);
                parentString += " > (map) "+ BeanUtils.getTag(parentNode.getDescriptor());
                GuiLogger.debug(TreeBuilder.class, "> "+ parentString);
                parentNode.add(childNode);
                return null;
            }
            ControllableDescriptor parentDesc = (ControllableDescriptor)controllables.get(new Integer(parentId));
            // Parent unknown in controllables: the chain built so far is dropped and never shown.
            if (parentDesc == null) return null;
            AxsTreeNode parentNode = new AxsTreeNode(parentDesc);
            parentString += " > ";
            parentNode.add(childNode);
            return addToParent(parentNode);
        }
        else return childNode;
    }

    /**
     * Returns null when none of its folders ends up in it.
     */
    private static AxsTreeNode getHmi() {
        if (!hasRight((short) 27, "application.SRCApplication.HMI.view")) return null;
        AxsTreeNode node = new AxsTreeNode(new Folder(getFolderName("HMI")));
        node.add(getFolder((short) 62));
        node.add(getFolder((short) 63));
        node.add(getFolder((short) 129));
        if (node.getChildCount() == 0) return null;
        return node;
    }

    private static AxsTreeNode getUrc() {
        if (!hasRight((short) 27, "application.LCCApplication.URC.view")) return null;
        AxsTreeNode node = new AxsTreeNode(new Folder(getFolderName("URC")));
        node.add(getFolder((short) 24));
        node.add(getFolder((short) 44));
        node.add(getFolder((short) 43));
        node.add(getFolder((short) 39));
        node.add(getFolder((short) 251));
        node.add(getFolder((short) 219));
        node.add(getFolder((short) 31));
        node.add(getFolder((short) 22));
        node.add(getFolder((short) 21));
        // Reloads the shared settings before the remaining folders of this branch are built.
        settings = loadSettings();
        node.add(getFolder((short) 136));
        node.add(getFolder((short) 2));
        // Terminal and gate types are grouped under one locked folder titled after types 5 and 1;
        // the group needs the umbrella right and each member type is filtered again in
        // createFolder.
        if (hasRight((short) 5, "view")) node.add(getLockedFolder(BeanUtils.getTerminalTypes(), "Folder."+ BeanUtils.typeToString((short) 5)));
        if (hasRight((short) 1, "view")) node.add(getLockedFolder(BeanUtils.getGateTypes(), "Folder."+ BeanUtils.typeToString((short) 1)));
        node.add(getLockedFolder((short) 42));
        node.add(getFolder((short) 41));
        node.add(getLockedFolder((short) 54));
        if (node.getChildCount() == 0) return null;
        return node;
    }

    private static AxsTreeNode getAac() {
        if (!hasRight((short) 27, "application.LCCApplication.AAC.view")) return null;
        AxsTreeNode node = new AxsTreeNode(new Folder(getFolderName("AAC")));
        node.add(getFolder((short) 141));
        node.add(getFolder((short) 147));
        node.add(getFolder((short) 25));
        node.add(getFolder((short) 26));
        if (node.getChildCount() == 0) return null;
        return node;
    }

    private static AxsTreeNode getScheduledOperations() {
        if (!hasRight((short) 27, "application.LCCApplication.EXE.view")) return null;
        return getFolder((short) 102);
    }

    /**
     * Folders whose type is 0 are read by their type array; others by their single type.
     */
    private static void addChildren(AxsTreeNode node) {
        if (node == null || !node.isFolder()) return;
        Folder f = (Folder)node.getDescriptor();
        Collection collection = null;
        try {
            if (f.getType() != 0) collection = ServiceManager.instance().readDescriptor(f.getType());
            else collection = ServiceManager.instance().readDescriptor(f.getTypes());
        }
        catch(RemoteException ex) {
            GuiLogger.printEx(ex);
        }
        switch (f.getType()) {
            case 11:
                addOrganizationalUnits(collection, node);
                break;
            case 13:
                addAreasAndAssemblyPoints(collection, node);
                break;
            case 19:
                addStationsAndDevices(collection, node);
                break;
            case 62:
                addItems(collection, node);
                break;
            case 97:
                // Separates the default devices folder (id -2) from a plain type 97 folder, which
                // lists everything.
                if (f.getId() == -2) addDefaultDevices(collection, node);
                else addAll(collection, node);
                break;
            default:
                addAll(collection, node);
                break;
        }
    }

    /**
     * Areas are keyed by id, then type 23 and 218 descriptors are hung under the area whose id
     * equals their site; entries with an unknown site are not shown.
     */
    private static AxsTreeNode addAreasAndAssemblyPoints(Collection collection, AxsTreeNode node) {
        if (collection != null) try {
            // TreeMap keeps the areas in ascending id order.
            Map oMap = getTreeNodeMap(collection);
            node.add(oMap.values());
            addSiteChildren(oMap, (short) 23);
            addSiteChildren(oMap, (short) 218);
        }
        catch(RemoteException ex) {
            GuiLogger.printEx(ex);
        }
        return node;
    }

    /**
     * A RemoteException here stops the remaining calls in addAreasAndAssemblyPoints; they are
     * logged there.
     */
    private static void addSiteChildren(Map<Integer, AxsTreeNode> oMap, short type) throws RemoteException {
        AxsTreeNode siteNode;
        Collection col = ServiceManager.instance().readDescriptor(type);
        for (Iterator it = col.iterator(); it.hasNext();) {
            Descriptor st = (Descriptor)it.next();
            siteNode = (AxsTreeNode)oMap.get(new Integer(st.getSite()));
            if (siteNode != null) siteNode.add(createNode(st));
        }
    }

    /**
     * Keys are descriptor ids, so a later descriptor with the same id replaces the earlier node.
     */
    private static Map<Integer, AxsTreeNode> getTreeNodeMap(Collection collection) {
        if (collection == null) return new TreeMap<>();
        Map oMap = new TreeMap();
        AxsTreeNode child;
        for (Iterator it = collection.iterator(); it.hasNext();) {
            Descriptor d = (Descriptor)it.next();
            child = createNode(d);
            oMap.put(new Integer(d.getId()), child);
        }
        return oMap;
    }

    /**
     * Adds the default devices folder first, then the visible stations in id order, each holding
     * its own devices.
     */
    private static AxsTreeNode addStationsAndDevices(Collection collection, AxsTreeNode node) {
        node.add(getDefaultDevicesFolder());
        if (collection != null) try {
            boolean showUnidentified = hasRight((short) 18, "unidentifiedStation.view");
            for (Iterator it = collection.iterator(); it.hasNext();) {
                StationDescriptor station = (StationDescriptor)it.next();
                // Removes through the iterator, so the collection from ServiceManager must support
                // removal; a station is dropped only when it is neither unidentifiable nor
                // identified and the user lacks the unidentifiedStation.view right.
                if (!station.isUnidentifiable() && !station.isIdentified() && !showUnidentified) it.remove();
            }
            Map oMap = getTreeNodeMap(collection);
            node.add(oMap.values());
            // Devices whose station is not in the map, such as station id 0 or a removed station,
            // are not placed here; station id 0 devices appear in the default devices folder.
            Collection col = ServiceManager.instance().readDescriptor((short) 97, new StationDeviceFilter());
            for (Iterator it = col.iterator(); it.hasNext();) {
                StationDeviceDescriptor sd = (StationDeviceDescriptor)it.next();
                AxsTreeNode siteNode = (AxsTreeNode)oMap.get(new Integer(sd.getStationId()));
                if (siteNode != null) siteNode.add(createNode(sd));
            }
        }
        catch(RemoteException ex) {
            GuiLogger.printEx(ex);
        }
        return node;
    }

    /**
     * Keeps only devices with station id 0, meaning no station.
     */
    private static AxsTreeNode addDefaultDevices(Collection collection, AxsTreeNode node) {
        if (collection != null) {
            StationDeviceDescriptor sd;
            for (Iterator it = collection.iterator(); it.hasNext();) {
                sd = (StationDeviceDescriptor)it.next();
                if (sd.getStationId() == 0) node.add(createNode(sd));
            }
        }
        return node;
    }

    /**
     * Units of type 11 and descriptors of types 100 and 105 share one id map; units go at the top
     * and the rest under their parent id. Because the map is keyed only by id, an entry of type
     * 100 or 105 replaces a unit with the same id.
     */
    private static AxsTreeNode addOrganizationalUnits(Collection collection, AxsTreeNode node) {
        if (collection != null) try {
            Map oMap = getTreeNodeMap(collection);
            oMap.putAll(getTreeNodeMap(ServiceManager.instance().readDescriptor((short) 100)));
            oMap.putAll(getTreeNodeMap(ServiceManager.instance().readDescriptor((short) 105)));
            AxsTreeNode child;
            for (Iterator it = oMap.values().iterator(); it.hasNext();) {
                child = (AxsTreeNode)it.next();
                // Everything not of type 11 is cast to ChildDescriptor; an entry whose parent id
                // is missing from the map is left out.
                if (child.getType() == 11) node.add(child);
                else {
                    ChildDescriptor cd = (ChildDescriptor)child.getDescriptor();
                    AxsTreeNode parent = (AxsTreeNode)oMap.get(new Integer(cd.getParentId()));
                    if (parent != null && child != null) parent.add(child);
                }
            }
        }
        catch(RemoteException ex) {
            GuiLogger.printEx(ex);
        }
        return node;
    }

    /**
     * Builds an item hierarchy by parent id. Example: item 5 with parent -1 goes straight under
     * the folder, item 7 with parent 5 goes under item 5, and an item with an unknown parent is
     * not shown.
     */
    private static AxsTreeNode addItems(Collection collection, AxsTreeNode node) {
        if (collection != null) {
            Map oMap = new HashMap(collection.size() +1);
            // Id -1 maps to the folder itself, making it the parent of top-level items.
            oMap.put(new Integer(-1), node);
            for (Iterator it = collection.iterator(); it.hasNext();) {
                Descriptor d = (Descriptor)it.next();
                AxsTreeNode child = new AxsTreeNode(d);
                oMap.put(new Integer(d.getId()), child);
            }
            // A second pass is needed so a parent listed after its child is already in the map.
            for (Iterator it = collection.iterator(); it.hasNext();) {
                ChildDescriptor childDesc = (ChildDescriptor)it.next();
                AxsTreeNode parent = (AxsTreeNode)oMap.get(new Integer(childDesc.getParentId()));
                AxsTreeNode child = (AxsTreeNode)oMap.get(new Integer(childDesc.getId()));
                if (parent != null && childDesc != null) parent.add(child);
            }
        }
        return node;
    }

    /**
     * Flat listing; controllables are left out only when disused and the hide-disused option is
     * on.
     */
    private static void addAll(Collection collection, AxsTreeNode node) {
        if (collection != null) for (Iterator it = collection.iterator(); it.hasNext();) {
            Descriptor d = (Descriptor)it.next();
            if (!(d instanceof ControllableDescriptor) || !ApplicationManager.isHideDisused() || !((ControllableDescriptor)d).isDisused()) node.add(new AxsTreeNode(d));
        }
    }

    /**
     * Folder titles are resource keys resolved through ResourceManager.
     */
    private static String getFolderName(String key) {
        return ResourceManager.getString(key);
    }

    //wrappers for ServiceManager

    private static boolean hasRight(short type, String action) {
        return ServiceManager.instance().hasRight(type, action);
    }

    /**
     * Creates a blank descriptor of the type whose name is the type name in angle brackets, used
     * as a placeholder node.
     */
    public static AxsTreeNode createNode(short type) {
        Descriptor d = (Descriptor)DescriptorFactory.create(type);
        d.setName("<"+ GuiUtils.typeToString(type) +">");
        return new AxsTreeNode(d);
    }

    public static AxsTreeNode createNode(Descriptor descriptor) {
        return new AxsTreeNode(descriptor);
    }
}
