package axs.gui.bean.editors.varied;

import axs.wsm.descriptor.CardDescriptor;

/**
 * A card read for the cards table of a user: the row shown and the card.
 */
class RowCardChanged {
	final UserCardsEditor editor;
	Object[] row;
	CardDescriptor cd;

	RowCardChanged(UserCardsEditor editor) {
		this.editor = editor;
	}
}
