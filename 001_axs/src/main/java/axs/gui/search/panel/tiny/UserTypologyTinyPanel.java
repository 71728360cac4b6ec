package axs.gui.search.panel.tiny;

import axs.gui.util.exceptions.RightException;

/**
 * Tiny panel per catalogo tipo di utente
 */
public class UserTypologyTinyPanel extends BeanComboTinyPanel {

	private static final long serialVersionUID = 4892496154187540760L;

	/**
	 * Costruttore della classe
	 */
	public UserTypologyTinyPanel() throws RightException {
		super();
	}

	/* (non-Javadoc)
	 * @see axs.gui.search.panel.tiny.TinyPanel#getTitle()
	 */
	@Override
	protected String getTitle() {
		return "TinyPanel.userTypology";
	}

	/* (non-Javadoc)
	 * @see axs.gui.search.panel.tiny.TinyPanel#getBeanType()
	 */
	@Override
	protected short getBeanType() {
		return 22;
	}
}
