// Stand-in for axs.object.beans.SelectorTypology of the maker's library, outside this project.
package axs.object.beans;

public class SelectorTypology {
}
