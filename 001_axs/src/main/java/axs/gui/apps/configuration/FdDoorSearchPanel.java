package axs.gui.apps.configuration;

import javax.swing.JCheckBox;

public class FdDoorSearchPanel extends ReadersSearchPanel {
  private static final long serialVersionUID = 2070920888965347606L;
  //gui
  protected JCheckBox check;

  /** Creates new form SearchPanel */
  public FdDoorSearchPanel() {
    super((short) 164);
    setName("SearchPanel.fdDoor");
  }  

  /**
     * @return the object type used in search
     */
    @Override
    public short getSearchBeanType() {
          return 164;
    }
}
