/*
 * AxsTable subclass that adds nothing beyond the default constructor.
 */
package axs.gui.swing;

public class TransactionTable extends AxsTable {

	private static final long serialVersionUID = 1L;

	public TransactionTable() {
		super();
	}
}
