package axs.gui.apps.configuration;

import javax.swing.JCheckBox;

public class FdCp01DeviceSearchPanel extends FdIoxSearchPanel {
  private static final long serialVersionUID = 925681036980542065L;

  //gui
  protected JCheckBox check;

  /** Creates new form SearchPanel */
  public FdCp01DeviceSearchPanel() {
    super((short) 145);
    setName("SearchPanel.FD_CP01");
    }  

  /**
     * @return the object type used in search
     */
    @Override
    public short getSearchBeanType() {
          return 145;
    }
}
