package axs.gui.apps.configuration;

import javax.swing.JCheckBox;

public class FdLn01ADeviceSearchPanel extends FdIoxSearchPanel {
  private static final long serialVersionUID = 556769080942748909L;
  
  //gui
  protected JCheckBox check;
  
  /** Creates new form SearchPanel */
  public FdLn01ADeviceSearchPanel() {
    super((short) 83);
    setName("SearchPanel.FD_LN01A");
    }  

  /**
     * @return the object type used in search
     */
    @Override
    public short getSearchBeanType() {
          return 83;
    }
}
