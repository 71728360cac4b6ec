package axs.gui.apps.configuration;

public class FdBc02DeviceSearchPanel extends FdBc01DeviceSearchPanel {
  private static final long serialVersionUID = 4114852425098489199L;
 
  /** Creates new form SearchPanel */
  public FdBc02DeviceSearchPanel() {
    super((short) 182);
    setName("SearchPanel.FD_BC02");
    }  

  /**
     * @return the object type used in search
     */
    @Override
    public short getSearchBeanType() {
          return 182;
    }
}
