package axs.gui.components.menus;

/**
 * Operations offered by the popup menus on the plant objects.
 */
public interface IAxsPopupActions {

    /**
     * These values are the action commands of the popup items.
     */
    String OPEN_IN_NEW_WINDOW = "openInNewWindow";

    /**
     * ADD is also the prefix of the commands add.<type name>.
     */
    String ADD = "add";

    String CLONE = "clone";

    String CLONE_BRANCH = "cloneBranch";

    String DELETE = "delete";

    String MOVE_TO_TOP = "moveToTop";

    String MOVE_UP = "moveUp";

    String MOVE_DOWN = "moveDown";

    String MOVE_TO_BOTTOM = "moveToBottom";

    String EXPAND_LEVEL = "expandLevel";

    String COLLAPSE_LEVEL = "collapseLevel";
}
