package axs.gui.apps.configuration;

import javax.swing.JCheckBox;

/**
 * Infotrax device search panel
 *
 */
public class InfoTraxDeviceSearchPanel extends LegacyDeviceSearchPanel {
    
    /**
     * Serial version UID
     */
    private static final long serialVersionUID = 556769080942748909L;
    protected JCheckBox check;
    
    /**
     * Creates a new instance of InfoTraxDeviceSearchPanel
     */
    public InfoTraxDeviceSearchPanel() {
        super((short) 121);
        setName("SearchPanel.infoTrax");
    }
    
    @Override
    public short getSearchBeanType() {
        return 121;
    }
}
