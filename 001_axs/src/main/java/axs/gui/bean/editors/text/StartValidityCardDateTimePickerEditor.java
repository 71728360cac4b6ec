package axs.gui.bean.editors.text;

import axs.wsm.beans.CardBean;

/**
 * <p> Title: StartValidityCardDateTimePickerEditor.java </p>
 * <p> Description: Card start validity (read only for assigned cards of some card types) </p>
 */

public class StartValidityCardDateTimePickerEditor extends StartValidityDateTimePickerEditor
{
    public void setReadOnly(boolean readonly)
    {
        if (!readonly)
            if (getBean() != null && getBeanType() == 47)
            {
                CardBean card = (CardBean) getBean();
                byte type = card.getCardType();
                if (card.isAssigned() && (type == 4 || type == 5))
                    readonly = true;
            }

        super.setReadOnly(readonly);
    }
}
