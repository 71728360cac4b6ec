package axs.gui.apps.configuration;

import javax.swing.JCheckBox;

public class FdRfid4SearchPanel extends ReadersSearchPanel {
  private static final long serialVersionUID = 736709697430154756L;
    
  //gui
  protected JCheckBox check;

  /** Creates new form SearchPanel */
  public FdRfid4SearchPanel() {
    super((short) 203);
    setName("SearchPanel.fdRfid4");
    }  

  /**
     * @return the object type used in search
     */
    @Override
    public short getSearchBeanType() {
          return 203;
    }
}
