// Stand-in for axs.object.beans.ItemBean of the maker's library, outside this project.
package axs.object.beans;

public class ItemBean extends CoreBean {

	private static final long serialVersionUID = 1L;
}
