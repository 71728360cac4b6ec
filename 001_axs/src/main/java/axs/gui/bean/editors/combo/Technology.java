/*
 * Wraps a CardKey with a display label. Equality and hashing use only the key, so items with equal
 * keys but different labels are equal. Any item with a null key equals DUMMY_TECH.
 */
package axs.gui.bean.editors.combo;

import axs.db.types.CardKey;
import axs.db.types.CardTechnology;
import axs.gui.managers.ResourceManager;
import axs.wsm.beans.CardBean;
import axs.wsm.beans.CardFormatBean;

/**
 * A card technology offered as key of a keywatcher user: the card code within its card format.
 */
class Technology {
    /**
     * Shared null-key entry; its label is the resource string for none, and its hash is 0.
     */
    static final Technology DUMMY_TECH = new Technology((CardKey) null);

    final CardKey cardKey;
    private final String label;

    Technology(CardKey cardKey) {
        this.cardKey = cardKey;
        this.label = cardKey == null ? ResourceManager.getString("none") : cardKey.getCode();
    }

    Technology(CardBean card, CardFormatBean cardFormat, CardTechnology technology) {
        // The key pairs the technology code with the format id; the card adds only to the label,
        // e.g. code X, format F and card C give "X - F (C)".
        this.cardKey = new CardKey(technology.getCode(), cardFormat.getId());
        this.label = technology.getCode() + " - " + cardFormat.getName() + " (" + card.getName() + ")";
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Technology)) {
            return false;
        }
        CardKey other = ((Technology) obj).cardKey;
        // Handles a null key on either side; two null keys count as equal.
        return cardKey == null ? other == null : cardKey.equals(other);
    }

    @Override
    public int hashCode() {
        return cardKey == null ? 0 : cardKey.hashCode();
    }

    @Override
    public String toString() {
        return label;
    }
}
