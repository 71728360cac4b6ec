// Stand-in for axs.object.beans.FieldProfileBean of the maker's library, outside this project.
package axs.object.beans;

public class FieldProfileBean extends CoreBean {

	private static final long serialVersionUID = 1L;
}
