package axs.gui.apps.configuration;

import javax.swing.JCheckBox;

public class EmbeddedFdIoxOnXPTSearchPanel extends FdIoxSearchPanel {
  private static final long serialVersionUID = -8300268927141875819L;
  
  //gui
  protected JCheckBox check;
  
  /** Creates new form SearchPanel */
  public EmbeddedFdIoxOnXPTSearchPanel() {
    super((short) 163);
    setName("SearchPanel.EMBEDDED_FD_IOX_XPT");
    }  

  /**
     * @return the object type used in search
     */
    @Override
	public short getSearchBeanType() {
          return 163;
    }
}
