/*
 * Search panel that passes type 202 to its parent and returns that same type from
 * getSearchBeanType.
 */
package axs.gui.apps.configuration;

public class AR40sReaderSearchPanel extends FdX1SearchPanel {

	private static final long serialVersionUID = 3674408157261569299L;

	public AR40sReaderSearchPanel() {
		super((short) 202);
		setName("SearchPanel.ar40sReader");
	}

	public short getSearchBeanType() {
		return 202;
	}

}
