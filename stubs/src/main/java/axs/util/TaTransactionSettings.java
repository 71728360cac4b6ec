// Stand-in for axs.util.TaTransactionSettings of the maker's library, outside this project: the layout of imported time and attendance transaction records.
package axs.util;

public class TaTransactionSettings extends ParsingSettings {

	private static final long serialVersionUID = 1L;

	public static final boolean[] ENABLED = { true, true, true, true, true, true, true, true, true, true };
}
