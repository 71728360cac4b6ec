// Stand-in for axs.object.beans.BaseIdItem of the maker's library, outside this project.
package axs.object.beans;

public class BaseIdItem {
}
