package axs.gui.apps.configuration;

import javax.swing.JCheckBox;

public class FdRfid5SearchPanel extends ReadersSearchPanel {
  private static final long serialVersionUID = 3415013492640156664L;
  
  //gui
  protected JCheckBox check;

  /** Creates new form SearchPanel */
  public FdRfid5SearchPanel() {
    super((short) 204);
    setName("SearchPanel.fdRfid5");
    }  

  /**
     * @return the object type used in search
     */
    @Override
    public short getSearchBeanType() {
          return 204;
    }
}
