/*
 * Sets up the display reader search panel with bean type 36, passing it to the parent constructor
 * and returning it from getSearchBeanType.
 */
package axs.gui.apps.configuration;

import javax.swing.JCheckBox;

public class DisplayReaderSearchPanel extends DisplayReadersSearchPanel{

	private static final long serialVersionUID = 8552263984343335341L;

	public DisplayReaderSearchPanel(){
	 super((short) 36);
	 setName("SearchPanel.displayReader");
	}

	@Override
	public short getSearchBeanType() {
		return((short) 36);
	}
	
	protected JCheckBox check ;
	
}
