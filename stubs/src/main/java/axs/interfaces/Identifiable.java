// Stand-in for axs.interfaces.Identifiable of the maker's library, outside this project.
package axs.interfaces;

public class Identifiable {
}
