// Stand-in for axs.xpoint.enveloper.TreeInfos, the tree of the menu items of a terminal.
package axs.xpoint.enveloper;

public class TreeInfos {
}
