package axs.gui.apps.configuration;

import javax.swing.JCheckBox;

public class FcDeviceSearchPanel extends NetDeviceSearchPanel {
  private static final long serialVersionUID = 556769080942748909L;
  
  //gui
  protected JCheckBox check;
  
  /** Creates new form SearchPanel */
  public FcDeviceSearchPanel() {
    super((short) 4);
    setName("SearchPanel.fcDevice");
    }  

  /**
     * @return the object type used in search
     */
    @Override
    public short getSearchBeanType() {
          return 4;
    }
}
