// Stand-in for axs.object.beans.VariableStringMap of the maker's library, outside this project.
package axs.object.beans;

public class VariableStringMap {
}
