package axs.gui.apps.configuration;

import javax.swing.JCheckBox;

public class FdRfid4KSearchPanel extends ReadersSearchPanel {
  private static final long serialVersionUID = -3148216235910612310L;
    
  //gui
  protected JCheckBox check;

  /** Creates new form SearchPanel */
  public FdRfid4KSearchPanel() {
    super((short) 179);
    setName("SearchPanel.fdRfid4K");
    }  

  /**
     * @return the object type used in search
     */
    @Override
    public short getSearchBeanType() {
          return 179;
    }
}
