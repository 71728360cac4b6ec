/*
 * Sets up a legacy device search panel for search bean type 58, giving it a fixed component name.
 */
package axs.gui.apps.configuration;

import javax.swing.JCheckBox;

public class TlaDeviceSearchPanel extends LegacyDeviceSearchPanel {
	private static final long serialVersionUID = 556769080942748909L;
	protected JCheckBox check;

	public TlaDeviceSearchPanel() {
		super((short) 58);
		setName("SearchPanel.tlaDevice");
	}

	@Override
	public short getSearchBeanType() {
		// Matches the type code passed to the superclass constructor.
		return 58;
	}
}
