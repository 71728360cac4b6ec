/*
 * Specializes the reader search panel for type code 206, which the constructor passes up and
 * getSearchBeanType must return unchanged.
 */
package axs.gui.apps.configuration;

import javax.swing.JCheckBox;

/**
 * Search panel for Zta5SKs.
 */
public class Zta5SKSearchPanel extends ReadersSearchPanel {
    private static final long serialVersionUID = 736748082764561912L;
    protected JCheckBox check;

    public Zta5SKSearchPanel() {
        super((short) 206);
        setName("SearchPanel.zta5SK");
    }

    @Override
    public short getSearchBeanType() {
        return 206;
    }

}
