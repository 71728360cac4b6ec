/*
 * Reuses FdX1SearchPanel with type 176 and flag true, and reports 176 as its search bean type.
 */
package axs.gui.apps.configuration;

/**
 * Iso point search panel
 */
public class IsoPointSearchPanel extends FdX1SearchPanel {

	private static final long serialVersionUID = -1118940278180951050L;

	public IsoPointSearchPanel() {
		super((short) 176, true);
		setName("SearchPanel.isoPoint");
	}

	public short getSearchBeanType() {
		return 176;
	}

}
