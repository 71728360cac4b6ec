// Stand-in for axs.wsm.data.DataException of the maker's library, outside this project.
package axs.wsm.data;

public class DataException extends Exception {

	private static final long serialVersionUID = 1L;
}
