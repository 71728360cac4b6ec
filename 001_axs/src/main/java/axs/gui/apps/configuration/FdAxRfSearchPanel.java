package axs.gui.apps.configuration;

import javax.swing.JCheckBox;

public class FdAxRfSearchPanel extends ReadersSearchPanel {
  private static final long serialVersionUID = -6923880821331821446L;

  //gui
  protected JCheckBox check;

  /** Creates new form SearchPanel */
  public FdAxRfSearchPanel() {
    super((short) 175);
    setName("SearchPanel.fdAxRf");
    }  

  /**
     * @return the object type used in search
     */
    @Override
    public short getSearchBeanType() {
          return 175;
    }
}
