/*
 * Output variant of the port search panel: it passes type 7 to the parent, renames the panel and
 * reports bean type 7.
 */
package axs.gui.apps.configuration;

import javax.swing.JCheckBox;

public class OutPutSearchPanel extends OutputPortSearchPanel {

	private static final long serialVersionUID = 556769080942748909L;

	protected JCheckBox check;

	public OutPutSearchPanel() {
		super((short) 7);
		setName("SearchPanel.output");

	}

	@Override
	public short getSearchBeanType() {
		return 7;
	}

}
