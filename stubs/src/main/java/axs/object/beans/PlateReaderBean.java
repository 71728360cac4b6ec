// Stand-in for axs.object.beans.PlateReaderBean of the maker's library, outside this project: a plate reader and its behaviours.
package axs.object.beans;

public class PlateReaderBean extends CoreBean {

	private static final long serialVersionUID = 1L;

	public static final String[] ON_ADR = { "ignore", "accept", "refuse" };

	public static final String[] ON_DIRECTION_ONKNOWN = { "ignore", "entry", "exit" };

	public static final String[] ON_TRAIL = { "ignore", "accept", "refuse" };
}
