/*
 * A string search panel titled by the clear-code key, with a text limit of 20.
 */
package axs.gui.search.panel.tiny;

public class CardStringTinyPanel extends StringTinyPanel {

	private static final long serialVersionUID = 3514018334297571012L;

	public CardStringTinyPanel() {
		super("TinyPanel.clearCode");
	}

	@Override
	protected int getTextLimit () {
		return 20;
	}
}
