// Stand-in for axs.object.beans.SelectorTimeout of the maker's library, outside this project.
package axs.object.beans;

public class SelectorTimeout {
}
