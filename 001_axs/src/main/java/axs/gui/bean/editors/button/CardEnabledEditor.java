/*
 * Forces the enabled check box read-only when the card is unassigned, has a temporary card id
 * above 0, or is destroyed or lost; otherwise the caller's flag stands.
 */
package axs.gui.bean.editors.button;

import axs.wsm.beans.CardBean;

public class CardEnabledEditor extends CheckBoxEditor {

    // Stato

    public void setReadOnly(boolean set) {
        CardBean card = (CardBean)getBean();
        if (!card.isAssigned()) set = true;
        if (card.getTemporaryCardId() > 0) set = true;
        if (card.isDestroyed() || card.isLost()) set = true;
        super.setReadOnly(set);
    }

}
