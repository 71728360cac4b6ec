/*
 * Input-port search panel built with type 6, so the search-type combo is hidden, under its own
 * name.
 */
package axs.gui.apps.configuration;

import javax.swing.JCheckBox;

public class InputSearchPanel extends InputPortSearchPanel {

	private static final long serialVersionUID = 556769080942748909L;

	public InputSearchPanel() {
		super((short) 6);
		setName("SearchPanel.input");
	}
	
	protected JCheckBox check;

	public short getSearchBeanType() {
		return 6;
	}

}
