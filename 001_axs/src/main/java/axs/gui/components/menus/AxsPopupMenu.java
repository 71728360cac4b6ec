package axs.gui.components.menus;

import axs.gui.apps.TreeApplication;
import axs.gui.apps.tree.AxsTreeNode;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiUtils;
import axs.gui.util.image.ImageLoader;
import axs.object.beans.BeanConstants;
import axs.wsm.beans.BeanUtils;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 * Popup menu of a node of a tree application: open, add, clone, move and delete.
 */
public class AxsPopupMenu extends JPopupMenu implements IAxsPopupActions, ActionListener {

    private final TreeApplication application;
    private final AxsTreeNode node;

    public AxsPopupMenu(TreeApplication application, AxsTreeNode node) {
        this.application = application;
        this.node = node;
        build();
    }

    private void build() {
        short type = node.getType();
        boolean folder = node.isFolder();
        // Open, clone and delete are offered only on a non-folder node with a non-zero id.
        if (!folder && node.getId() != 0) {
            add(createItem(OPEN_IN_NEW_WINDOW));
            JMenuItem synoptic = MenuItemFactory.createJumpToSynopticItem(type, node.getId());
            if (synoptic != null) add(synoptic);
        }
        // The add submenu is built for every node, folders included.
        new AxsPopupSubMenu(this, ADD, true, "add.gif").addInsertablesSubmenu(node);
        if (!folder && node.getId() != 0 && hasRight(type, "add")) {
            // separator() never adds a leading separator or two in a row.
            separator();
            add(createItem(CLONE));
            // Clone branch requires a controllable type with at least one child.
            if (BeanUtils.isControllable(type) && node.getChildCount() > 0) add(createItem(CLONE_BRANCH));
        }
        // Reordering is offered only for type 62, with a parent holding more than one child and
        // the modify right.
        if (!folder && type == 62 && node.getParentNode() != null && node.getParentNode().getChildCount() > 1 && hasRight(type, "modify")) {
            separator();
            add(createItem(MOVE_TO_TOP));
            add(createItem(MOVE_UP));
            add(createItem(MOVE_DOWN));
            add(createItem(MOVE_TO_BOTTOM));
        }
        if (node.getChildCount() > 0) {
            separator();
            add(createItem(EXPAND_LEVEL));
            add(createItem(COLLAPSE_LEVEL));
        }
        if (!folder && node.getId() != 0 && hasRight(type, "delete")) {
            separator();
            add(createItem(DELETE));
        }
    }

    public JMenuItem createItem(String operation) {
        JMenuItem item;
        int dot = operation.indexOf('.');
        // Commands of the form add.X are labelled with the display string of type X. Their icon
        // comes from the part before the dot, so "add.X" loads add.gif.
        if (dot > 0 && operation.startsWith(ADD + ".")) {
            item = new JMenuItem(GuiUtils.typeToString(toType(operation.substring(dot + 1))), getIconForItem(operation));
        } else {
            item = MenuItemFactory.createItem(operation);
        }
        // actionPerformed dispatches on this command.
        item.setActionCommand(operation);
        item.addActionListener(this);
        return item;
    }

    public void separator() {
        int count = getComponentCount();
        if (count > 0 && !(getComponent(count - 1) instanceof JPopupMenu.Separator)) addSeparator();
    }

    public void actionPerformed(ActionEvent e) {
        String operation = e.getActionCommand();
        GuiLogger.info(AxsPopupMenu.class, "popup action " + operation + " on " + node);
        if (OPEN_IN_NEW_WINDOW.equals(operation)) application.openViewerInWindow(node);
        else if (CLONE.equals(operation)) application.cloneObject(node);
        else if (CLONE_BRANCH.equals(operation)) application.cloneBranch(node);
        else if (DELETE.equals(operation)) application.deleteObject(node);
        else if (MOVE_TO_TOP.equals(operation)) application.moveToTop(node);
        else if (MOVE_UP.equals(operation)) application.moveNodeUp(node);
        else if (MOVE_DOWN.equals(operation)) application.moveNodeDown(node);
        else if (MOVE_TO_BOTTOM.equals(operation)) application.moveToBottom(node);
        else if (EXPAND_LEVEL.equals(operation)) application.expandLevel(node);
        else if (COLLAPSE_LEVEL.equals(operation)) application.collapseLevel(node);
        else if (operation.startsWith(ADD + ".")) {
            // An unknown type name gives 0 and is ignored.
            short type = toType(operation.substring(ADD.length() + 1));
            if (type != 0) application.addObject(type, node);
        }
    }

    public void show(Component invoker, int x, int y) {
        // An empty menu is never shown.
        if (getComponentCount() > 0) super.show(invoker, x, y);
    }

    private static short toType(String typeString) {
        // Linear search by display name from type 1. The first match wins, and 0 means not found
        // because type 0 is never tried.
        for (short type = 1; type < BeanConstants.info.length; type++) {
            if (BeanUtils.typeToString(type).equals(typeString)) return type;
        }
        return 0;
    }

    public static boolean hasRight(short type, String action) {
        return ServiceManager.instance().hasRight(type, action);
    }

    public static ImageIcon getIconForItem(String operation) {
        int dot = operation.indexOf('.');
        String name = dot > 0 ? operation.substring(0, dot) : operation;
        return ImageLoader.scaleToMenuIconSize(ImageLoader.getImageIfPresent(name + ".gif"));
    }
}
