// Stand-in for axs.xpoint.lib.awt.PIM of the maker's library, outside this project.
package axs.xpoint.lib.awt;

public class PIM {
}
