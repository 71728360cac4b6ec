package axs.gui.apps.configuration;

/**
 * Specialized search panel for virtual IO device objects.
 */
public class VirtualIOSearchPanel extends FdDa03DeviceSearchPanel {

	private static final long serialVersionUID = 1543086522689624879L;

	public VirtualIOSearchPanel() {
		super((short) 177,true);
		setName("SearchPanel.virtualIO");
	}

	public short getSearchBeanType() {
		return 177;
	}

}
