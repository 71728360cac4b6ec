package axs.gui.apps.configuration;

import javax.swing.JCheckBox;

public class FdLn01EDeviceSearchPanel extends FdIoxSearchPanel {
  private static final long serialVersionUID = 556769080942748909L;
  
  //gui
  protected JCheckBox check;
  
  /** Creates new form SearchPanel */
  public FdLn01EDeviceSearchPanel() {
    super((short) 91);
    setName("SearchPanel.FD_LN01E");
    }  

  /**
     * @return the object type used in search
     */
    @Override
    public short getSearchBeanType() {
          return 91;
    }
}
