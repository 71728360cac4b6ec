/*
 * Specializes the legacy device search panel for type code 207, which is passed to the parent
 * constructor and reported back by getSearchBeanType.
 */
package axs.gui.apps.configuration;

import javax.swing.JCheckBox;

/**
 * Search panel for Zta5Gates.
 */
public class Zta5SearchPanel extends LegacyDeviceSearchPanel {
    private static final long serialVersionUID = -795712131117828105L;
    protected JCheckBox check;

    public Zta5SearchPanel() {
        super((short) 207);
        setName("SearchPanel.zta5");
    }

    @Override
    public short getSearchBeanType() {
        return 207;
    }
}
