package axs.gui.apps.configuration;

import javax.swing.JCheckBox;

public class EmbeddedFdIoxSearchPanel extends FdIoxSearchPanel {
  private static final long serialVersionUID = -180565856049515527L;
  
  //gui
  protected JCheckBox check;
  
  /** Creates new form SearchPanel */
  public EmbeddedFdIoxSearchPanel() {
    super((short) 162);
    setName("SearchPanel.EMBEDDED_FD_IOX");
    }  

  /**
     * @return the object type used in search
     */
    @Override
	public short getSearchBeanType() {
          return 162;
    }
}
