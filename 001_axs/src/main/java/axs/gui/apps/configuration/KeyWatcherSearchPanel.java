/*
 * Reuses LegacyDeviceSearchPanel with type 103 under the keywatcher panel name, and reports 103 as
 * its search bean type.
 */
package axs.gui.apps.configuration;

import javax.swing.JCheckBox;

public class KeyWatcherSearchPanel extends  LegacyDeviceSearchPanel {

	private static final long serialVersionUID = 556769080942748909L;

	public KeyWatcherSearchPanel() {
		super((short) 103);
		setName("SearchPanel.keywatcher");
	}
	protected JCheckBox check;

	public short getSearchBeanType() {
		return 103;
	}

}
