package axs.gui.apps.configuration;

import javax.swing.JCheckBox;

public class FdDa01DeviceSearchPanel extends FdIoxSearchPanel {
    private static final long serialVersionUID = 556769080942748909L;
  
    //gui
    protected JCheckBox check;
  
    /** Creates new form SearchPanel */
    public FdDa01DeviceSearchPanel() {
        super((short) 10);
        setName("SearchPanel.FD_DA01");
    }  


    /**
     * @return the object type used in search
     */
    @Override
    public short getSearchBeanType() {
        return 10;
    }
}
