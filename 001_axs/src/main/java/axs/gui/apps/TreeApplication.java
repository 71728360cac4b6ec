/*
 * Shows server objects as an AxsTree in the left pane and a properties viewer for the selected
 * node in the right pane, as an abstract base for concrete tree applications. The tree is filled
 * asynchronously by a TreeApplicationClosure on a daemon thread, and is then kept current by
 * object-change and status-change events received through the ServiceInterface. User actions such
 * as adding, cloning, creating from template, deleting, finding and reordering item nodes first
 * ask closeViewer whether the open viewer may be left. They then call BeanManager,
 * DependenceManager or ServiceManager and patch the affected nodes in place. cloningNode and
 * templateId are one-shot values that the next openViewer call reads and clears. hasServices must
 * run before init, because init registers this object on the stored ServiceInterface, and destroy
 * undoes that registration.
 */
package axs.gui.apps;

import axs.client.event.ObjectChangeEvent;
import axs.client.event.ObjectChangeListener;
import axs.client.event.ObjectListener;
import axs.client.event.StatusChangeEvent;
import axs.client.event.StatusChangeListener;
import axs.gui.apps.tree.AxsTree;
import axs.gui.apps.tree.AxsTreeNode;
import axs.gui.apps.tree.TreeBuilder;
import axs.gui.components.AxsToolBar;
import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.components.dialogs.ObjectLocator;
import axs.gui.components.viewers.PropertiesViewer;
import axs.gui.interfaces.ServiceInterface;
import axs.gui.interfaces.SessionInfo;
import axs.gui.interfaces.ViewerInWindowApplication;
import axs.gui.managers.ApplicationManager;
import axs.gui.managers.BeanManager;
import axs.gui.managers.GuiManager;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.managers.ViewerManager;
import axs.gui.managers.dependence.DependenceManager;
import axs.gui.thread.CloneBranchWorker;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiUtils;
import axs.gui.util.IdItem;
import axs.gui.util.VisibilityUtils;
import axs.gui.util.comparator.ComparatorFactory;
import axs.gui.util.renderer.AxsTreeRenderer;
import axs.util.TextUtils;
import axs.util.thread.ThreadUtils;
import axs.wsm.beans.BeanUtils;
import axs.wsm.beans.ExtCoreBean;
import axs.wsm.beans.ExtItemBean;
import axs.wsm.data.DataException;
import axs.wsm.descriptor.BaseDescriptor;
import axs.wsm.descriptor.ChildDescriptor;
import axs.wsm.descriptor.ControllableDescriptor;
import axs.wsm.descriptor.Descriptor;
import axs.wsm.descriptor.ItemDescriptor;
import axs.wsm.descriptor.StationDeviceDescriptor;

import java.awt.Dimension;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.swing.JScrollPane;
import javax.swing.ToolTipManager;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

/**
 * Provide a tree-based multi-pane application
 * GUI application.
 */
public abstract class TreeApplication extends PropertiesViewerApplication implements ViewerInWindowApplication, ObjectListener {
    private AxsTree tree;
    private AxsTreeRenderer treeRenderer;
    private SafeTreeSelectionListener treeSelectionListener;
    private TreeMouseListener treeMouseListener;
    /**
     * Expanded paths captured by refresh just before the root is replaced; other code reads them
     * through access$600 after reloading.
     */
    private List openPaths;
    /**
     * Set only by hasServices; init, destroy and the status-change path all dereference it, so it
     * must be non-null before init.
     */
    private ServiceInterface si;
    /**
     * Written and read only through the static accessors access$502 and access$500.
     */
    private AxsTreeNode root;
    /**
     * Source node of a pending clone; openViewer and refresh clear it. While it is set,
     * addAndSelect does not attach the new node through tree.addNode.
     */
    private AxsTreeNode cloningNode;
    /**
     * Template for the next viewer opened by openViewer; 0 means no template is pending, and
     * openViewer and refresh reset it to 0.
     */
    private int templateId;

    /**
     * Default constructor.
     */
    public TreeApplication () {
        super();
        GuiLogger.debug(TreeApplication.class, "constructor");
        // The renderer and both listeners are created before createTree, because createTree
        // attaches them; building the tree first would register null references.
        treeRenderer = new AxsTreeRenderer();
        treeMouseListener = new TreeMouseListener(this, null);
        treeSelectionListener = new SafeTreeSelectionListener(this);
        tree = createTree();
    }

    /**
     * The single selection listener also serves as the will-expand listener. The mouse listener
     * receives both click and motion events, and registering the tree with the shared
     * ToolTipManager is what lets Swing show per-node tooltips for it.
     */
    private AxsTree createTree() {
        AxsTree tree = new AxsTree();
        tree.setCellRenderer(treeRenderer);
        tree.addTreeSelectionListener(treeSelectionListener);
        tree.addTreeWillExpandListener(treeSelectionListener);
        tree.addMouseListener(treeMouseListener);
        tree.addMouseMotionListener(treeMouseListener);
        ToolTipManager.sharedInstance().registerComponent(tree);
        return tree;
    }

    /**
     * Init the application and register listeners.
     */
    public void init() {
        //Left Pane!
        setLeftComponent(new JScrollPane(tree));
        //initialize the right pane.
        resetRightPane();
        // loadTree returns before the tree is populated, so listener registration below happens
        // while loading may still be in progress.
        loadTree();
        // The casts pick the register overload for each listener interface. A null si here, when
        // hasServices was never called, throws a NullPointerException.
        si.register((ObjectChangeListener)this);
        si.register((StatusChangeListener)this);
    }

    /**
     * Unregister any GUI callback.
     */
    public void destroy() {
        // Unregistering comes first so that no broadcast event reaches this object after the
        // fields below are nulled; super.destroy runs last, once this level's resources are
        // released.
        si.unregister((ObjectChangeListener)this);
        si.unregister((StatusChangeListener)this);
        si = null;
        tree.removeTreeSelectionListener(treeSelectionListener);
        tree.removeTreeWillExpandListener(treeSelectionListener);
        treeSelectionListener = null;
        tree.removeMouseListener(treeMouseListener);
        tree.removeMouseMotionListener(treeMouseListener);
        treeMouseListener = null;
        // Clears the tree's content before the reference is dropped.
        tree.clear();
        tree = null;
        treeRenderer = null;
        openPaths = null;
        super.destroy();
    }

    public void startApplication() {
        super.startApplication();
        // The refresh and find toolbar buttons are enabled while this application is started.
        AxsToolBar.setEnabled("button.refresh", true);
        AxsToolBar.setEnabled("button.find", true);
    }

    public boolean stopApplication() {
        // The buttons are disabled only if the superclass accepts the stop; otherwise they stay
        // enabled and false is returned.
        if (super.stopApplication()) {
            AxsToolBar.setEnabled("button.refresh", false);
            AxsToolBar.setEnabled("button.find", false);
            return true;
        }
        return false;
    }

    /**
     * Session information is ignored by this class.
     */
    public void setSessionInfo(SessionInfo info) {
    }

    public void hasServices(ServiceInterface si) {
        this.si = si;
    }

    /**
     * No history state is kept, so null is returned and setHistoryStatus ignores its argument.
     */
    public Object getHistoryStatus() {
        return null;
    }

    public void setHistoryStatus(Object o) {
    }

    /**
     * Get the last selected node.
     * @return last selected Node.
     */
    public AxsTreeNode getSelectedNode() {
        // Returns null when nothing is selected.
        return (AxsTreeNode)tree.getLastSelectedPathComponent();
    }

    public void expandNode(AxsTreeNode node) {
        try {
            // The wait cursor is restored in finally even if expansion fails; exceptions are
            // logged and not rethrown, so callers never see them.
            GuiManager.setWaitCursor();
            GuiUtils.expandNode(tree, node);
        } catch (Exception e) {
            GuiLogger.printEx(e);
        } finally {
            GuiManager.setDefaultCursor();
        }
    }

    public void collapseNode(AxsTreeNode node) {
        try {
            GuiManager.setWaitCursor();
            GuiUtils.collapseNode(tree, node);
        } catch (Exception e) {
            GuiLogger.printEx(e);
        } finally {
            GuiManager.setDefaultCursor();
        }
    }

    /**
     * The comparator is chosen by the node's type. nodeStructureChanged makes the model notify the
     * JTree, so the reordered children are redrawn.
     */
    public void sortChildren(AxsTreeNode node) {
        GuiUtils.sortChildren(node,
                              ComparatorFactory.getAxsTreeNodeComparator(node.getType()),
                              false);
        ((DefaultTreeModel)tree.getModel()).nodeStructureChanged(node);
    }

    public void selectNode(AxsTreeNode node) {
        if (node != null) {
            // A null node is ignored. The path is scrolled into view before it is selected, so the
            // new selection is visible.
            TreePath path = new TreePath(node.getPath());
            tree.scrollPathToVisible(path);
            tree.setSelectionPath(path);
        }
    }

    public AxsTreeNode searchNode(short type, int id) {
        // Searches the whole tree from its root for a node matching both type and id; returns null
        // if there is none.
        return GuiUtils.searchNode(tree.getRoot(), type, id);
    }

    /*********************************************************************************
     * Properties tab specific actions
     ********************************************************************************/

    /**
     * Open a viewer on the last selected node.
     * @param object the selected node.
     */
    public void openViewer(Object object) {
        // Null nodes and folder nodes only reset the right pane. For other nodes, a closeViewer
        // result of 3 aborts and leaves the current viewer as it is.
        GuiLogger.info(TreeApplication.class, "opening: " + object);
        AxsTreeNode node = (AxsTreeNode)object;
        if (node != null && !node.isFolder()) {
            try {
                if (closeViewer() == 3) return;
                GuiManager.setWaitCursor();
                PropertiesViewer viewer = null;
                // Priority is clone, then template, then a plain viewer. Each one-shot value is
                // cleared once its viewer has been built, so it affects only one opening.
                if (cloningNode != null) {
                    viewer = BeanManager.getClonedViewer(node, cloningNode);
                    cloningNode = null;
                } else if (templateId != 0) {
                    viewer = BeanManager.getViewerFromTemplate(node, templateId);
                    templateId = 0;
                } else {
                    viewer = BeanManager.getViewer(node, false);
                }
                setViewer(viewer);
            } catch (Exception e) {
                // If building or showing the viewer fails, the error is reported and the right
                // pane is reset, so no half-built viewer remains.
                BeanManager.errorOpeningViewer(e);
                resetRightPane();
            } finally {
                GuiManager.setDefaultCursor();
            }
        } else {
            resetRightPane();
        }
    }

    /**
     * Opens the object in a separate viewer (getViewer with true, where openViewer passes false)
     * and leaves the embedded right pane untouched.
     */
    public void openViewerInWindow(Object object) {
        AxsTreeNode node = (AxsTreeNode)object;
        try {
            PropertiesViewer viewer = BeanManager.getViewer(node, true);
            // For type 12 only the width is forced to 950 pixels; the height the viewer already
            // has is kept.
            if (node.getType() == 12) {
                Dimension size = viewer.getComponent().getSize();
                size.width = 950;
                viewer.getComponent().setSize(size);
            }
            viewer.getComponent().setVisible(true);
        } catch (Exception e) {
            BeanManager.errorOpeningViewer(e);
        }
    }

    /**
     * Delete a node from the repository.
     * @param object the node to be deleted.
     * @return true if the node is correctly deleted, false otherwise.
     */
    public boolean deleteObject(Object object) {
        // Deletes the object on the server and removes its node, returning true only when the
        // dependence manager reports success.
        AxsTreeNode node = (AxsTreeNode)object;
        GuiLogger.info(TreeApplication.class, "deleting: " + node);
        // A node with children is refused with an error dialog, unless BeanUtils.isIOX or
        // GuiUtils.isMultigateLikeXioDevice accepts its type; for those types children do not
        // block deletion.
        if (!BeanUtils.isIOX(node.getType()) &&
            !GuiUtils.isMultigateLikeXioDevice(node.getType())) {
            if (node.getChildCount() != 0) {
                String errorMessage = ResourceManager.getString("Dialog.error.noLeafNodeDelete");
                AxsDialogs.errorDialog(errorMessage);
                return false;
            }
        }
        // Deletion continues only when the confirmation dialog returns 0. Framed viewers and the
        // embedded viewer for this id are closed before the server delete.
        if (AxsDialogs.deleteObject(node.getDescriptor()) == 0) {
            //close every framed viewer
            ViewerManager.forceCloseFramedViewers(node.getId());
            if (isViewerOpened(node.getId())) forceCloseViewer();
            if (DependenceManager.deleteObject(node.getType(), node.getId())) {
                // For type 62 (item beans) the following siblings are renumbered now, while the
                // node is still attached, because itemNodeDeleted walks getChildAfter from the
                // deleted node.
                if (node.getType() == 62) {
                    //shift items
                    itemNodeDeleted(node);
                }

                // The next selection is computed before removal, because getNextSelectedNode reads
                // the siblings and parent of the node while it is still in the tree.
                AxsTreeNode nextNode = getNextSelectedNode(node);
                tree.removeNode(node);
                selectNode(nextNode);
                return true;
            } else {
                //reopen the viewer if the node is still selected
                AxsTreeNode curr = getSelectedNode();
                // The viewer was already force-closed above, so after a failed delete it is
                // reopened if the same type and id is still selected.
                if (curr != null &&
                    curr.getId() == node.getId() && curr.getType() == node.getType()) openViewer(node);
            }
        }
        return false;
    }
    
    /**
     * Get the nex selected node to be activated. If the current
     * selected node is the node to delete, the next selected node
     * is one of the following candidates: previous sibling, next sibling
     * parent node respectively. If none of these nodes exist null is
     * returned.      
     *  
     * @param toDelete the node to delete.
     * @return Returns the next node to be selected.
     */
    private AxsTreeNode getNextSelectedNode(AxsTreeNode toDelete){
        // Example: with children A, B, C and B selected, deleting B selects A. Deleting A selects
        // B, and deleting an only child selects its parent. If another node is selected, that node
        // is kept; with no selection null is returned, and selectNode then does nothing.
        TreePath selectionPath = tree.getSelectionPath();
        if(selectionPath != null){
            AxsTreeNode currentNode = (AxsTreeNode)selectionPath.getLastPathComponent();
            if(currentNode != toDelete) return currentNode;
            else{
                //search candidates
                AxsTreeNode candidate = (AxsTreeNode) currentNode.getPreviousSibling();
                if(candidate == null) candidate = (AxsTreeNode)currentNode.getNextSibling();
                if(candidate == null) candidate = (AxsTreeNode)currentNode.getParent();
                return candidate;
            }
        }
        return null;
    
    }
    

    /**
     * The object is the parent node and type is the type of the node to create. Returns the new
     * node, or null for a null parent or when closeViewer aborts.
     */
    public Object addObject(short type, Object object) {
        if (object == null) return null;
        AxsTreeNode axsTreeNode = (AxsTreeNode)object;
        String tag = BeanUtils.getTag(axsTreeNode.getType(), axsTreeNode.getId());
        GuiLogger.info(TreeApplication.class, getTag() + "adding node to " + tag);
        return addAndSelect(type, axsTreeNode);
    }

    public void addFromTemplate(short type, Object object, int templateId) {
        if (object == null) return;
        AxsTreeNode node = (AxsTreeNode)object;
        String tag = BeanUtils.getTag(node.getType(), node.getId());
        GuiLogger.info(TreeApplication.class, getTag() + "adding node from template to " + tag);
        // Stored before addAndSelect so that the openViewer call for the new node builds its
        // viewer from this template.
        this.templateId = templateId;
        addAndSelect(type, node);
    }

    public void cloneObject(Object object) {
        if (object == null) return;
        AxsTreeNode node = (AxsTreeNode)object;
        GuiLogger.info(TreeApplication.class, "cloning: " + object);
        //1. create a new node.
        cloningNode = node;
        addAndSelect(node.getType(), node.getParentNode());
    }

    public void cloneBranch(Object object) {
        if (object == null) return;
        AxsTreeNode node = (AxsTreeNode)object;
        GuiLogger.info(TreeApplication.class, "cloning: " + object);
        // Cloning of a whole branch is handed to a CloneBranchWorker constructed with this
        // application and the branch root.
        new CloneBranchWorker(this, node).execute();
    }

    private Object addAndSelect(short type, AxsTreeNode parentNode) {
        // closeViewer results 0, 2 and 4 continue. Result 1 first removes the selected node, which
        // the comment marks as the one being edited. Any other result, including 3, aborts and
        // returns null without creating a node.
        switch (closeViewer()) {
            case 0:
            case 2:
            case 4:
                break;
            case 1:
                //current node on editing will be removed
                tree.removeNode(getSelectedNode());
                break;
            default:
                return null;
        }
        AxsTreeNode newNode = TreeBuilder.createNode(type);
        if (cloningNode == null) tree.addNode(newNode, parentNode);
        // Types 6 and 7 also get their parent link set directly, so they have a parent even when
        // cloning skipped tree.addNode.
        if (newNode.getType() == 6 ||
            newNode.getType() == 7) newNode.setParent(parentNode);
        selectNode(newNode);
        return newNode;
    }

    /**
     * Load a set of descriptors and populate the tree.
     */
    public synchronized void loadTree() {
        // synchronized only covers starting the thread. Loading runs in a TreeApplicationClosure
        // on a daemon thread, which does not keep the JVM alive, and this method returns before
        // the tree is filled.
        Thread t = ThreadUtils.newThread(new TreeApplicationClosure(this));
        t.setDaemon(true);
        t.start();
    }

    /**
     * Process an object changed broadcast event
     * and take proper actions to update the tree or the
     * opened panels.
     * @param event the event received.
     */
    public void objectChanged(ObjectChangeEvent event) {
        // Dispatches type 0 to the change handler, type 1 to the add handler and type 2 to the
        // delete handler. Every other event type, and beans that BeanUtils.isDescriptorOnTree
        // rejects, are dropped before the switch.
        String tag = BeanUtils.getTag(event.getBeanType(), event.getBeanId());
        GuiLogger.debug(TreeApplication.class, getTag() + "received " + tag + " object changed event");
        //SKIP all non Added, Removed and Changed
        byte eventType = event.getEventType();
        if (!(eventType == 1 ||
              eventType == 2 ||
              eventType == 0)) return;
        if (!BeanUtils.isDescriptorOnTree(event.getBeanType())) return;
        switch (event.getEventType()) {
        case 0:
            objectChangedEvent(event.isGeneratedByMe(), event.getBeanType(), event.getBeanId());
            break;
        case 1:
            objectAddedEvent(event.isGeneratedByMe(), event.getBeanType(), event.getBeanId());
            break;
        case 2:
            objectDeletedEvent(event.isGeneratedByMe(), event.getBeanType(), event.getBeanId());
            break;
        default:
        }
    }

    /**
     * Process a status changed broadcast event
     * and take proper actions to update the tree or the
     * opened panels.
     * @param event the event received.
     */
    public void statusChanged(StatusChangeEvent event) {
        // Only status event type 3 is handled. The node is looked up by type and id, and its
        // descriptor is then refreshed.
        if (event.getEventType() != 3) return;
        int objectId = event.getBeanId();
        short type = event.getBeanType();
        String tag = BeanUtils.getTag(type, objectId);
        GuiLogger.debug(TreeApplication.class, getTag() + "received " + tag + " status changed event");
        statusChanged(tree.getNode(type, objectId), tag, "received event");
    }

    /**
     * Reached through access$300. It builds the tag from the node itself before delegating; a null
     * node is only logged.
     */
    private void statusChanged(AxsTreeNode node, String reason) {
        if (node == null) {
            GuiLogger.debug(TreeApplication.class, getTag() + "node is null.");
            return;
        }
        statusChanged(node, BeanUtils.getTag(node.getType(), node.getId()), reason);
    }

    /**
     * Fetches a fresh descriptor from the service interface. A RemoteException, a missing node or
     * a null descriptor leaves the node unchanged, with only a log entry.
     */
    private void statusChanged(AxsTreeNode node, String tag, String reason) {
        if (node == null) {
            GuiLogger.debug(TreeApplication.class, getTag() + "node " + tag + " not found");
            return;
        }
        Descriptor descriptor = null;
        try {
            descriptor = (Descriptor)si.getDescriptor(node.getType(), node.getId());
        } catch (RemoteException e) {
            GuiLogger.printEx(e);
            return;
        }
        if (descriptor == null) {
            GuiLogger.debug(TreeApplication.class, getTag() + "descriptor tree node " + tag + " not found");
            return;
        }
        GuiLogger.info(TreeApplication.class, getTag() + "changing " + tag + " tree node status by " + reason);
        updateNode(node, descriptor);
    }

    /**
     * Reload this perspective tree.
     */
    public void refresh() {
        // A closeViewer result of 3 cancels the refresh. Pending clone and template requests are
        // dropped, so they cannot apply to a node in the new tree.
        if (closeViewer() == 3) return;
        cloningNode = null;
        templateId = 0;
        GuiManager.setWaitCursor();
        // Expanded paths are saved before the root is replaced with an empty node. Caches are
        // invalidated so that loadTree fetches fresh descriptors rather than cached ones.
        openPaths = GuiUtils.getPaths(tree, true);
        tree.setRoot(new AxsTreeNode());
        ServiceManager.instance().invalidateCaches();
        loadTree();
        // The default cursor comes back as soon as the background load has started, not when it
        // finishes.
        GuiManager.setDefaultCursor();
    }

    /**
     * Without the unidentifiedStation.view right (checked on bean type 18), added objects of type
     * 19 are ignored entirely.
     */
    private void objectAddedEvent(boolean byMe, short type, int id) {
        String tag = BeanUtils.getTag(type, id);
        GuiLogger.debug(TreeApplication.class, getTag() + "manage " + tag + " object added event" );
        boolean hasRead = ServiceManager.instance().hasRight((short) 18,
                                                  "unidentifiedStation.view");
        if (type == 19 && !hasRead) return;
        Descriptor descriptor = null;
        try {
            descriptor = (Descriptor)ServiceManager.instance().getDescriptor(type, id);
        } catch (RemoteException e) {
            GuiLogger.printEx(e);
            return;
        }

        if (descriptor == null) {
            GuiLogger.error(TreeApplication.class, getTag() + "descriptor tree node " + tag + " not found!");
            return;
        }

        // A node that already exists for this type and id gets the fresh descriptor in place.
        AxsTreeNode existingNode = GuiUtils.searchNode(tree.getRoot(), type, id);
        if (existingNode != null) {
            updateNode(existingNode, descriptor);
        }

        // A child node is added under its parent when the descriptor name starts with "*" or the
        // event came from another client.
        if (descriptor != null &&
            (descriptor.getName().startsWith("*") || !byMe)) {
            // Only in the application named SRCApplication are controllable objects also placed
            // under their controllable parent, found by trying each controllable type.
            if ("SRCApplication".equals(getName()) &&
                BeanUtils.isControllable(type)) {
                ControllableDescriptor controllableDescriptor = (ControllableDescriptor)descriptor;
                //TODO do we need to update controllable node????
                addDescriptor(controllableDescriptor, getControllableNode(controllableDescriptor.getParentId()));
            }
            // Type 62 descriptors (items) find their parent among nodes of the same type; type 97
            // station-device descriptors find it among type 19 nodes, using the station id. Other
            // ChildDescriptors use tree.getParentForInsertable.
            if (type == 62) {
                ItemDescriptor itemDescriptor = (ItemDescriptor)descriptor;
                addDescriptor(itemDescriptor, tree.getNode(type, itemDescriptor.getParentId()));
            } else if (type == 97) {
                //CASE STATION DEVICE PARENT STATION OR FOLDER!!!!!!
                StationDeviceDescriptor stationDeviceDescriptor = (StationDeviceDescriptor)descriptor;
                addDescriptor(stationDeviceDescriptor, tree.getNode((short) 19, stationDeviceDescriptor.getStationId()));
            } else if (descriptor instanceof ChildDescriptor) {
               ChildDescriptor childDescriptor  = (ChildDescriptor)descriptor;
               addDescriptor(childDescriptor, tree.getParentForInsertable(childDescriptor));
            }
        }
        //add the descriptor to the folders of its type
        if (type != 62) {
            if( type == 97) {
                //CASE STATION DEVICE PARENT STATION OR FOLDER!!!!!!
                StationDeviceDescriptor stationDeviceDescriptor = (StationDeviceDescriptor)descriptor;
                AxsTreeNode[] fNode = tree.getFolders(type);
                if( stationDeviceDescriptor.getStationId() == 0 ) {
                    addDescriptor(descriptor, fNode);
                } else if(fNode != null) {
                    for (int f = 0; f < fNode.length; f++) {
                        if( fNode[f].getId() != -2 )
                            addDescriptor(descriptor, fNode[f]);
                    }
                }
            } else {
                addDescriptor(descriptor, tree.getFolders(type));
            }
        }
    }

    /**
     * A null parent is skipped without notice. A new AxsTreeNode is built for each parent, so each
     * folder holds its own node instance.
     */
    private void addDescriptor(Descriptor descriptor, AxsTreeNode parentNode) {
        if (parentNode != null) tree.addNode(new AxsTreeNode(descriptor), parentNode);
    }

    /**
     * A null folder array adds nothing; otherwise the descriptor is added once per folder.
     */
    private void addDescriptor(Descriptor descriptor, final AxsTreeNode[] folders) {
        if (folders != null) {
            for (int i = 0; i < folders.length; i++) {
                addDescriptor(descriptor, folders[i]);
            }
        }
    }
    
    /**
     * Check if the object with given id, bean already exist
     * @param type Bean type
     * @param id Bean id
     * @return true if object still exist
     */
    private boolean checkIfExist(short type, int id){
        // Returns true only if readBean returns a bean. Any exception yields false: a
        // DataException cause with error code 5 is logged at debug level, any other failure as an
        // error.
        ExtCoreBean bean = null;
        try{
            bean = ServiceManager.instance().readBean(id, type);
        }catch (Exception e) {
            if(e.getCause() instanceof DataException
                    && ((DataException)e.getCause()).getErrorCode() == 5){
                GuiLogger.debug(TreeApplication.class,"Object no more present");
            } else{
                GuiLogger.error(TreeApplication.class,"error during read-bean:"+e.getMessage());
            }
        }
        return bean != null;
    }

    /**
     * A delete event is ignored while the object can still be read, since checkIfExist then
     * returns true.
     */
    private void objectDeletedEvent(boolean byMe, short type, int id) {
        String tag = BeanUtils.getTag(type, id);
        GuiLogger.debug(TreeApplication.class, getTag() + "manage " + tag + " object deleted event");
        //PROBLEM is delete event on exist object!!! Check if still exist
        if(checkIfExist(type, id))
            return;
        
        // If a viewer is open for this id, the user is told, and the framed and embedded viewers
        // are both closed before the node is removed.
        if (isViewerOpened(id)) {
            String infoMessage = ResourceManager.getString("Dialog.info.objectDeleted");
            AxsDialogs.infoDialog(infoMessage);
            ViewerManager.forceCloseFramedViewers(id);
            forceCloseViewer();
        }

        tree.removeNode(type, id);
    }

    /**
     * Events flagged as generated by this client are ignored. Only nodes already in the tree are
     * updated, and a RemoteException leaves the node unchanged.
     */
    private void objectChangedEvent(boolean byMe, short type, int id) {
        String tag = BeanUtils.getTag(type, id);
        GuiLogger.debug(TreeApplication.class, getTag() + "manage " + tag + " object changed event");
        //CHECK IF OBJECT IS CHANGED BY ME!!!
        if (byMe) {
            return;
        }

        AxsTreeNode node =  tree.getNode(type, id);
        if (node != null) {
            BaseDescriptor descriptor = null;
            try {
                descriptor = ServiceManager.instance().getDescriptor(type, id);
            } catch (RemoteException e) {
                GuiLogger.printEx(e);
            }

            if (descriptor != null) {
                String tag1 = BeanUtils.getTag(type, id);
                GuiLogger.info(TreeApplication.class, getTag() + "changing tree node " + tag1 + " by received event");
                // Type 3 goes through updateFmNode, which can move the node to a new parent; every
                // other type only gets its descriptor replaced.
                if (type == 3) {
                    updateFmNode(node, (ChildDescriptor)descriptor);
                } else {
                    updateNode(node, (Descriptor)descriptor);
                }
            }
        }
    }

    /**
     * The locator offers the available controllables, with an "all" dummy item first. Cancelling
     * or selecting nothing ends the search.
     */
    public void find() {
        IdItem[] availableObjects = GuiUtils.getItems(VisibilityUtils.getAvailableControllables());
        ObjectLocator locator = new ObjectLocator(TextUtils.getName(this), GuiUtils.addFirstOption(availableObjects, GuiUtils.getAllDummyItem()));
        BaseDescriptor selected = locator.getSelectedObject();
        if (locator.isCanceled()) return;
        if (selected == null) return;
        GuiLogger.info(TreeApplication.class, "find " + selected);
        AxsTreeNode axsTreeNode = searchNode(selected.getType(), selected.getId());
        // When the node is not in this tree, an SrcApplication switches to LccApplication and an
        // LccApplication to SrcApplication, and the search repeats in whichever application is
        // then selected. Any other subclass searches the selected application without switching.
        if (axsTreeNode == null) {
            //search in other trees!
            if( this.getClass().getName().equals("axs.gui.apps.tree.SrcApplication") ) {
                GuiManager.selectApplication("axs.gui.apps.tree.LccApplication");
            } else if( this.getClass().getName().equals("axs.gui.apps.tree.LccApplication") ) {    
                GuiManager.selectApplication("axs.gui.apps.tree.SrcApplication");
            }
            TreeApplication app = (TreeApplication)ApplicationManager.getSelected();
            axsTreeNode = app.searchNode(selected.getType(), selected.getId());
        }
        // Selection happens in the currently selected application, which is the switched-to one if
        // a switch occurred; if no node was found, a warning dialog is shown.
        if (axsTreeNode != null) {
            TreeApplication app = (TreeApplication)ApplicationManager.getSelected();
            app.selectNode(axsTreeNode);
        } else {
            String errorMessage = ResourceManager.getString("Dialog.warn.objectNotFound");
            AxsDialogs.warnDialog(errorMessage);
        }
    }

    /**
     * Find a controllable node searching in every possible branch of the tree.
     * @param parentId the parent controller node id.
     * @return the controllable node found inside the plan, null otherwise.
     */
    private AxsTreeNode getControllableNode(int parentId) {
        // Each controllable type is tried in order with the same id, and the first matching node
        // wins; null if none matches.
        short[] types = BeanUtils.getControllableTypes();
        for (int i = 0; i < types.length; i++) {
            AxsTreeNode node = tree.getNode(types[i], parentId);
            if (node != null) return node;
        }
        return null;
    }

    /*********************************************************************************
     * Items tree specific methods
     ********************************************************************************/

    public void moveToTop(AxsTreeNode node) {
        // Example: children A, B, C, D with sort orders 1 to 4. Moving C (index 2) gives C 1, A 2,
        // B 3, and D stays 4. Every child's bean is written in one writeBean call, even unchanged
        // ones, and the returned descriptors are matched back to nodes by id. A node already at
        // index 0 is left alone.
        AxsTreeNode parent = node.getParentNode();
        int index = parent.getIndex(node);
        if (index == 0) return;
        try {
            //build the list of node to be changed and descriptors to change
            HashMap nodes = new HashMap();
            List list = new ArrayList();
            for (int i = 0; i < parent.getChildCount(); i++) {
                AxsTreeNode child = (AxsTreeNode)parent.getChildAt(i);
                nodes.put(new Integer(child.getId()), child);
                ExtItemBean bean = (ExtItemBean)ServiceManager.instance().readBean(child.getId(), (short) 62);
                if (i == index) {
                    //change with new order
                    bean.setSortOrder(1);
                } else if (i < index) {
                    //increment 1 to next!
                    bean.setSortOrder(bean.getSortOrder() + 1);
                }
                list.add(bean);
            }
            ExtItemBean[] items = (ExtItemBean[])list.toArray(new ExtItemBean[list.size()]);
            BaseDescriptor[] descriptors = ServiceManager.instance().writeBean(items);
            for (int i = 0; i < descriptors.length; i++) {
                AxsTreeNode changed = (AxsTreeNode)nodes.get(new Integer(descriptors[i].getId()));
                updateNode(changed, (Descriptor)descriptors[i]);
            }
            // Resorting with the type comparator makes the visible order follow the new sort
            // orders.
            sortChildren(parent);
        } catch (Exception e) {
            GuiLogger.printEx(e);
        }
    }

    /**
     * Example: children A, B, C, D with orders 1 to 4. Moving B (index 1) gives B 4 (the child
     * count), C 2, D 3, and A stays 1. The last child is left alone, and any failure is only
     * logged.
     */
    public void moveToBottom(AxsTreeNode node) {
        AxsTreeNode parent = node.getParentNode();
        int index = parent.getIndex(node);
        if (index == parent.getChildCount() - 1) return;
        try {
            //build the list of node to be changed and descriptors to change
            HashMap nodes = new HashMap();
            List list = new ArrayList();
            for (int i = 0; i < parent.getChildCount(); i++) {
                AxsTreeNode child = (AxsTreeNode)parent.getChildAt(i);
                nodes.put(new Integer(child.getId()), child);
                ExtItemBean bean = (ExtItemBean)ServiceManager.instance().readBean(child.getId(), (short) 62);
                if (i == index) {
                    //change with new order
                    bean.setSortOrder(parent.getChildCount());
                } else if (i > index) {
                    //decrement 1 to previous!
                    bean.setSortOrder(bean.getSortOrder() - 1);
                }
                list.add(bean);
            }
            ExtItemBean[] items = (ExtItemBean[])list.toArray(new ExtItemBean[list.size()]);
            BaseDescriptor[] descriptors = ServiceManager.instance().writeBean(items);
            for (int i = 0; i < descriptors.length; i++) {
                AxsTreeNode changed = (AxsTreeNode)nodes.get(new Integer(descriptors[i].getId()));
                updateNode(changed, (Descriptor)descriptors[i]);
            }
            sortChildren(parent);
        } catch (Exception e) {
            GuiLogger.printEx(e);
        }
    }

    /**
     * Move up node inside tree.
     * @param node the node to be moved.
     */
    public void moveNodeUp(AxsTreeNode node) {
        // Swaps sort orders with the previous sibling. Example: node 3 and previous 2 become 2 and
        // 3. Each bean is written separately, and only RemoteException is caught.
        try {
            AxsTreeNode parent = node.getParentNode();
            if (parent.getIndex(node) > 0) {
                //select the previous and exchange
                AxsTreeNode previous = (AxsTreeNode)parent.getChildBefore(node);
                ExtItemBean bean = (ExtItemBean)ServiceManager.instance().readBean(node.getId(), (short) 62);
                bean.setSortOrder(bean.getSortOrder() - 1);
                updateNode(node, (Descriptor)ServiceManager.instance().writeBean(bean));
                if (previous != null) {
                    ExtItemBean beanPrevious = (ExtItemBean)ServiceManager.instance().readBean(previous.getId(), (short) 62);
                    beanPrevious.setSortOrder(beanPrevious.getSortOrder() + 1);
                    updateNode(previous, (Descriptor)ServiceManager.instance().writeBean(beanPrevious));
                }
                sortChildren(parent);
            }
        } catch (RemoteException e) {
            GuiLogger.printEx(e);
        }
    }

    /**
     * Move down node inside tree.
     * @param node the node to be moved.
     */
    public void moveNodeDown(AxsTreeNode node) {
        // Mirror of moveNodeUp: the node's order rises by one and the next sibling's falls by one,
        // then the children are resorted. The last child is left alone.
        try {
            AxsTreeNode parent = node.getParentNode();
            if (parent.getIndex(node) < parent.getChildCount() - 1) {
                //select the next and exchange
                AxsTreeNode next = (AxsTreeNode)parent.getChildAfter(node);
                ExtItemBean bean = (ExtItemBean)ServiceManager.instance().readBean(node.getId(), (short) 62);
                bean.setSortOrder(bean.getSortOrder() + 1);
                updateNode(node, (Descriptor)ServiceManager.instance().writeBean(bean));
                if (next != null) {
                    ExtItemBean beanNext = (ExtItemBean)ServiceManager.instance().readBean(next.getId(), (short) 62);
                    beanNext.setSortOrder(beanNext.getSortOrder() - 1);
                    updateNode(next, (Descriptor)ServiceManager.instance().writeBean(beanNext));
                }
                sortChildren(parent);
            }
        } catch (RemoteException e) {
            GuiLogger.printEx(e);
        }
    }

    // decrement 1 for item node that are after deleted node
    private void itemNodeDeleted(AxsTreeNode deletedNode) {
        // Example: deleting the item with order 2 among orders 1 to 4 renumbers 3 to 2 and 4 to 3,
        // one write per sibling. A RemoteException stops the walk, leaving the remaining siblings
        // unchanged.
        try {
            AxsTreeNode parent = deletedNode.getParentNode();
            AxsTreeNode after = (AxsTreeNode)parent.getChildAfter(deletedNode);
            while (after != null) {
                ExtItemBean bean = (ExtItemBean)ServiceManager.instance().readBean(after.getId(), (short) 62);
                bean.setSortOrder(bean.getSortOrder() - 1);
                updateNode(after, (Descriptor)ServiceManager.instance().writeBean(bean));
                after = (AxsTreeNode)parent.getChildAfter(after);
            }
        } catch (RemoteException e) {
            GuiLogger.error(TreeApplication.class, "error updating item sort order");
            GuiLogger.printEx(e);
        }
    }

    /**
     * Expand containers controllable inside a folder.
     * @param node the node where expand.
     */
    public void expandLevel(AxsTreeNode node) {
        //Expand recursively visible controllable in this folder
        GuiUtils.expandLevel(tree, node);
    }

    /**
     * Collapse containers folder at lower level.
     * @param node the node where collapse.
     */
    public void collapseLevel(AxsTreeNode node) {
        GuiUtils.collapseLevel(tree, node);
    }

    /**
     * The descriptor is replaced before nodeChanged, so the repaint shows the new data.
     */
    private void updateNode(AxsTreeNode node, Descriptor descriptor) {
        GuiLogger.info(TreeApplication.class, getTag() + "update node with descriptor " + descriptor);
        node.setDescriptor(descriptor);
        nodeChanged(node);
    }

    /**
     * When the descriptor's parent id differs from the current parent, the new parent is searched
     * among nodes of the current parent's type. If it is found, the node is detached, updated and
     * re-added there; if it is not found, the node keeps its old descriptor. A node without a
     * parent node is only updated.
     */
    private void updateFmNode(AxsTreeNode node, ChildDescriptor descriptor) {
        GuiLogger.info(TreeApplication.class, getTag() + "update FM node with descriptor " + descriptor);
        AxsTreeNode parentNode = node.getParentNode();
        if (parentNode != null) {
            if (descriptor.getParentId() != parentNode.getId()) {
                AxsTreeNode newParentNode = searchNode(parentNode.getType(), descriptor.getParentId());
                if (newParentNode != null) {
                    //remove and re-insert under the new parent
                    tree.removeNode(node);
                    node.setDescriptor(descriptor);
                    tree.addNode(node, newParentNode);
                }
            } else {
                updateNode(node, (Descriptor)descriptor);
            }
        } else {
            updateNode(node, (Descriptor)descriptor);
        }
    }

    /**
     * Notifies the tree that this node's display changed so it is repainted.
     */
    public void nodeChanged(AxsTreeNode node) {
        tree.nodeChanged(node);
    }

    /**
     * Log prefix such as "tree <display name>, " used by this class's messages.
     */
    private String getTag() {
        return "tree " + getDisplayName() + ", ";
    }

    /**
     * Package-visible static accessors: they return the tree and renderer, run the node status
     * refresh, return the log prefix, and read the root, open paths and related fields of the
     * given application.
     */
    static AxsTree access$100(TreeApplication application) {
        return application.tree;
    }

    static AxsTreeRenderer access$200(TreeApplication application) {
        return application.treeRenderer;
    }

    static void access$300(TreeApplication application, AxsTreeNode node, String reason) {
        application.statusChanged(node, reason);
    }

    static String access$400(TreeApplication application) {
        return application.getTag();
    }

    /**
     * Stores the root and returns it, so a caller can assign and use the value in one expression.
     */
    static AxsTreeNode access$502(TreeApplication application, AxsTreeNode root) {
        application.root = root;
        return root;
    }

    static AxsTreeNode access$500(TreeApplication application) {
        return application.root;
    }

    static List access$600(TreeApplication application) {
        return application.openPaths;
    }
}
