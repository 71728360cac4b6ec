package axs.gui.apps.configuration;

import javax.swing.JCheckBox;

public class FdRfid5KSearchPanel extends ReadersSearchPanel {
  private static final long serialVersionUID = -3018684727992675664L;
    
  //gui
  protected JCheckBox check;

  /** Creates new form SearchPanel */
  public FdRfid5KSearchPanel() {
    super((short) 201);
    setName("SearchPanel.fdRfid5K");
    }  

  /**
     * @return the object type used in search
     */
    @Override
    public short getSearchBeanType() {
          return 201;
    }
}
