package axs.gui.apps.configuration;

import javax.swing.JCheckBox;

public class FdNeoMaxSearchPanel extends ReadersSearchPanel {
	  private static final long serialVersionUID = 6952144208179538988L;
	  
	  //gui
	  protected JCheckBox check;
	
	  /** Creates new form SearchPanel */
	  public FdNeoMaxSearchPanel() {
	    super((short) 138);
	    setName("SearchPanel.neoMax");
	    }  
	
	  /**
	     * @return the object type used in search
	     */
	    @Override
	    public short getSearchBeanType() {
	          return 138;
	    }
}
