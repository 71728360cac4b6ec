// Stand-in for axs.util.EvTransactionSettings of the maker's library, outside this project: the layout of imported event transaction records.
package axs.util;

public class EvTransactionSettings extends ParsingSettings {

	private static final long serialVersionUID = 1L;

	public static final boolean[] ENABLED = { true, true, true, true, true, true, true, true, false, true };
}
