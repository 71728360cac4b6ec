// Stand-in for axs.object.beans.ItemBean of the maker's library, outside this project.
package axs.object.beans;

public class ItemBean {
}
