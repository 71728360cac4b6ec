package axs.gui.apps.configuration;

import javax.swing.JCheckBox;

public class FdWb02SearchPanel extends ReadersSearchPanel {
  private static final long serialVersionUID = -4115189039054921983L;
  
  //gui
  protected JCheckBox check;

  /** Creates new form SearchPanel */
  public FdWb02SearchPanel() {
    super((short) 190);
    setName("SearchPanel.fdWb02");
    }  

  /**
     * @return the object type used in search
     */
    @Override
    public short getSearchBeanType() {
          return 190;
    }
}
