// Stand-in for axs.interfaces.local.DisplayLocal of the maker's library, outside this project.
package axs.interfaces.local;

public class DisplayLocal {
}
