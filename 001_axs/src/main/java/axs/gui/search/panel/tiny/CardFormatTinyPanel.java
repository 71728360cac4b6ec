/*
 * A BeanComboTinyPanel that only supplies its title key and bean type 14.
 */
package axs.gui.search.panel.tiny;

import axs.gui.util.exceptions.RightException;

public class CardFormatTinyPanel extends BeanComboTinyPanel {

	private static final long serialVersionUID = -2009729832094739824L;

	public CardFormatTinyPanel() throws RightException {
		super();
	}

	@Override
	protected String getTitle () {
		return "TinyPanel.cardFormat";
	}

	@Override
	protected short getBeanType () {
		return 14;
	}
}
