// Stand-in for axs.object.beans.FunctionKey of the maker's library, outside this project.
package axs.object.beans;

public class FunctionKey {
}
