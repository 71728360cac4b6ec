// Stand-in for axs.util.control.SemiAutoSession of the maker's library, outside this project.
package axs.util.control;

public class SemiAutoSession {
}
