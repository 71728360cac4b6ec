package axs.gui.apps.configuration;

import javax.swing.JCheckBox;

public class FdAxBioSearchPanel extends ReadersSearchPanel {
  private static final long serialVersionUID = -71375027604489876L;
  
  //gui
  protected JCheckBox check;

  /** Creates new form SearchPanel */
  public FdAxBioSearchPanel() {
    super((short) 174);
    setName("SearchPanel.fdAxBio");
    }  

  /**
     * @return the object type used in search
     */
    @Override
    public short getSearchBeanType() {
          return 174;
    }
}
