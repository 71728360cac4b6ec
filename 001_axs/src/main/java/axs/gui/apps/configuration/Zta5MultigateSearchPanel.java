/*
 * Specializes the legacy device search panel for type code 249; the parent constructor receives
 * it, and getSearchBeanType must report that same value.
 */
package axs.gui.apps.configuration;

import javax.swing.JCheckBox;

/**
 * Search panel for Zta5Multigates.
 */
public class Zta5MultigateSearchPanel extends LegacyDeviceSearchPanel {
    private static final long serialVersionUID = -194443316431047487L;
    protected JCheckBox check;

    public Zta5MultigateSearchPanel() {
        super((short) 249);
        setName("SearchPanel.zta5Multigate");
    }

    @Override
    public short getSearchBeanType() {
        return 249;
    }
}
