/*
 * Specializes the reader search panel for type code 205; the constructor gives it to the parent,
 * and getSearchBeanType has to return the same value.
 */
package axs.gui.apps.configuration;

import javax.swing.JCheckBox;

/**
 * Search panel for Zta5SReaders.
 */
public class Zta5SSearchPanel extends ReadersSearchPanel {
    private static final long serialVersionUID = 3008121241897211329L;
    protected JCheckBox check;

    public Zta5SSearchPanel() {
        super((short) 205);
        setName("SearchPanel.zta5S");
    }
    
    
    
    @Override 
    public short getSearchBeanType() {
        return 205;
    }    
}
