/*
 * Specializes the legacy device search panel for type code 250; the constructor hands it to the
 * parent, and getSearchBeanType must return the same value.
 */
package axs.gui.apps.configuration;

import javax.swing.JCheckBox;

/**
 * Search panel for Zta5K multigates.
 */
public class Zta5KMultigateSearchPanel extends LegacyDeviceSearchPanel {
    private static final long serialVersionUID = 2870517835129497445L;
    protected JCheckBox check;

    public Zta5KMultigateSearchPanel() {
        super((short) 250);
        setName("SearchPanel.zta5KMultigate");
    }

    @Override
    public short getSearchBeanType() {
        return 250;
    }
}
