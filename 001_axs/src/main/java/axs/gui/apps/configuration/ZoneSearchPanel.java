/*
 * Specializes the zone search panel for type code 2, which is passed to the parent constructor and
 * returned unchanged by getSearchBeanType.
 */
package axs.gui.apps.configuration;

import javax.swing.JCheckBox;

/**
 * Search panel for zones.
 */
public class ZoneSearchPanel extends ZonesSearchPanel {
    private static final long serialVersionUID = 556769080942748909L;
    protected JCheckBox check;

    public ZoneSearchPanel() {
        super((short) 2);
        setName("SearchPanel.zone");
    }

    @Override
    public short getSearchBeanType() {
        return 2;
    }
}
