/*
 * Search panel for Siku devices, which is the legacy-device search given bean type 222.
 */
package axs.gui.apps.configuration;

public class SikuSearchPanel extends LegacyDeviceSearchPanel {
	private static final long serialVersionUID = 1L;

    public SikuSearchPanel() {
		super((short) 222);
		setName("SearchPanel.siku");
	}

    public short getSearchBeanType() {
        return 222;
    }
}
