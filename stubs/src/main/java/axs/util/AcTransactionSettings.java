// Stand-in for axs.util.AcTransactionSettings of the maker's library, outside this project: the layout of imported access control transaction records.
package axs.util;

public class AcTransactionSettings extends ParsingSettings {

	private static final long serialVersionUID = 1L;

	public static final boolean[] ENABLED = { true, true, true, true, true, true, true, true, true, false };
}
