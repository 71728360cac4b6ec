package axs.gui.apps.configuration;

import javax.swing.JCheckBox;

public class FdLn01FDeviceSearchPanel extends FdIoxSearchPanel {
  private static final long serialVersionUID = 556769080942748909L;
  
  //gui
  protected JCheckBox check;
  
  /** Creates new form SearchPanel */
  public FdLn01FDeviceSearchPanel() {
    super((short) 110);
    setName("SearchPanel.FD_LN01F");
    }  

  /**
     * @return the object type used in search
     */
    @Override
	public short getSearchBeanType() {
          return 110;
    }
}
