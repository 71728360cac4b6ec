/*
 * FdIox search panel variant. The no-argument constructor uses type 84. The other two constructors
 * pass the given type to the parent and differ only in the panel name they set. getSearchBeanType
 * reports 84 whatever type the constructor received, so that type reaches only the parent's filter
 * building.
 */
package axs.gui.apps.configuration;

import javax.swing.JCheckBox;

public class FdDa02DeviceSearchPanel extends FdIoxSearchPanel {
    private static final long serialVersionUID = 556769080942748909L;
  
    //gui
    protected JCheckBox check;
  
    /** Creates new form SearchPanel */
    public FdDa02DeviceSearchPanel() {
        super((short) 84);
        setName("SearchPanel.FD_DA02");
    }  


    public FdDa02DeviceSearchPanel(short beanType, boolean virtualIO) {
        super(beanType);
        setName("SearchPanel.virtualIO");
    }  

    public FdDa02DeviceSearchPanel(short beanType) {
        super(beanType);
        setName("SearchPanel.FD_DA03");
    }  

    /**
     * @return the object type used in search
     */
    @Override
    public short getSearchBeanType() {
        return 84;
    }
}
