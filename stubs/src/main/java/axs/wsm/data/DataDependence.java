// Stand-in for axs.wsm.data.DataDependence of the maker's library, outside this project.
package axs.wsm.data;

public class DataDependence extends Exception {

	private static final long serialVersionUID = 1L;
}
