/*
 * Specializes the legacy device search panel for type code 208, which both the constructor and
 * getSearchBeanType use and which must stay in step.
 */
package axs.gui.apps.configuration;

import javax.swing.JCheckBox;

/**
 * Search panel for Zta5K gates.
 */
public class Zta5KSearchPanel extends LegacyDeviceSearchPanel {
    private static final long serialVersionUID = 2366014037182648838L;
    protected JCheckBox check;

    public Zta5KSearchPanel() {
        super((short) 208);
        setName("SearchPanel.zta5K");
    }

    @Override
    public short getSearchBeanType() {
        return 208;
    }
}
