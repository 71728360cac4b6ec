/*
 * Sets up a search panel on the FdIoxSearchPanel base for bean type 86, and lets a subclass pass
 * its own type, as FdBc02DeviceSearchPanel does with 182.
 */
package axs.gui.apps.configuration;

import javax.swing.JCheckBox;

public class FdBc01DeviceSearchPanel extends FdIoxSearchPanel {
    private static final long serialVersionUID = 556769080942748909L;

    //gui
    protected JCheckBox check;
  
    /** Creates new form SearchPanel */
    public FdBc01DeviceSearchPanel() {
        super((short) 86);
        setName("SearchPanel.FD_BC01");

    }  
    
    public FdBc01DeviceSearchPanel(short beanType) {
        super(beanType);
        setName("SearchPanel.FD_BC02");
    }  

    /**
     * @return the object type used in search
     */
    @Override
    public short getSearchBeanType() {
        // Fixed at 86 rather than taken from the constructor argument, so a subclass built through
        // the beanType constructor overrides this to report its own type.
        return 86;
    }
}
