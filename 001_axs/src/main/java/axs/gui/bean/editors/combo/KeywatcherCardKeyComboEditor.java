/*
 * Provides a combo editor whose choices are the card technologies a Keywatcher user can present to
 * the selected Keywatcher device, and whose value is a CardKey. getComboValues resolves the device
 * from the sibling keywatcherId editor and the card holder from the edited bean's user id, then
 * gathers matching technologies for the device's primary and secondary card formats. getValue and
 * setValue translate between CardKey and the Technology wrappers held by the combo.
 * keywatcherChanged must be called when the device changes so that the list is rebuilt.
 */
package axs.gui.bean.editors.combo;

import axs.db.types.CardKey;
import axs.db.types.CardTechnology;
import axs.gui.util.GuiUtils;
import axs.wsm.beans.BeanUtils;
import axs.wsm.beans.CardBean;
import axs.wsm.beans.CardFormatBean;
import axs.wsm.beans.ExtKeyWatcherDeviceBean;
import axs.wsm.beans.ExtKeywatcherUserBean;
import axs.wsm.beans.HumanUserBean;

import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultComboBoxModel;

public class KeywatcherCardKeyComboEditor extends ComboEditor {

    @Override
    public Object getValue() {
        Object val = super.getValue();
        // Any selection that is not a Technology wrapper yields null; otherwise the wrapped card
        // key is returned.
        return val instanceof Technology ? ((Technology)val).cardKey : null;
    }

    @Override
    public void setValue(Object value) {
        CardKey cardKey = (CardKey) value;
        // A null key selects the placeholder entry, which getComboValues always puts first.
        super.setValue(cardKey != null ? new Technology(cardKey) : Technology.DUMMY_TECH);
    }

    private int getId(String property){
        Integer id = (Integer) getEditor(property).getValue();
        // An empty keywatcherId editor is read as id 0.
        return id == null ? 0 : id;
    }

    /**
     * Subclasses that uses a specific editor can override this method to reflect a more
     * user friendly width.
     *
     * @return The preferred width for this editor component.
     */
    @Override
    protected int getPreferredWidth() {
        return 250;
    }

    @Override
    protected Object[] getComboValues() {
        ExtKeywatcherUserBean user = (ExtKeywatcherUserBean) getBean();
        ExtKeyWatcherDeviceBean keywatcherBean = (ExtKeyWatcherDeviceBean) GuiUtils.getValidBean(getId("keywatcherId"), (short) 103);
        HumanUserBean cardUser = (HumanUserBean) GuiUtils.getValidBean(user.getUserId(), BeanUtils.getUserTypes());

        List<Technology> techs = new ArrayList<>();
        // The placeholder comes first, so the list is never empty even when the device or user
        // cannot be resolved.
        techs.add(Technology.DUMMY_TECH);
        if (keywatcherBean != null && cardUser != null && cardUser.getUserCards() != null) {
            techs.addAll(loadComboValues(keywatcherBean.getCardFormatId(), cardUser.getUserCards()));
            // Entries for the primary format come before those for the secondary format.
            techs.addAll(loadComboValues(keywatcherBean.getSecondaryCardFormatId(), cardUser.getUserCards()));
        }
        return techs.toArray();
    }

    /**
     * Returns an empty list when the format cannot be resolved. Disabled cards, cards without
     * technologies and null technology entries are skipped, and each matching technology adds its
     * own entry, so a card with two matching technologies appears twice.
     */
    private List<Technology> loadComboValues(int cardFormatId, int[] userCardBeansList) {
        List<Technology> cardTechnologies = new ArrayList<>();

        CardFormatBean cardFormat = (CardFormatBean) GuiUtils.getValidBean(cardFormatId, (short) 14);
        if (cardFormat != null) {
            for (int i = 0; i < userCardBeansList.length; i++) {
                CardBean cardBean = (CardBean) GuiUtils.getValidBean(userCardBeansList[i], (short) 47);
                if (cardBean != null && cardBean.isEnabled() && cardBean.getTechnologies() != null) {
                    CardTechnology[] technologies = cardBean.getTechnologies();
                    for (int j = 0; j < technologies.length; j++) {
                        CardTechnology technology = technologies[j];
                        if (technology != null && technology.getCardFormatId() == cardFormat.getId()) {
                            cardTechnologies.add(new Technology(cardBean, cardFormat, technology));
                        }
                    }
                }
            }
        }

        return cardTechnologies;
    }

    public void keywatcherChanged(){
        // The current key is read before the model is replaced, because the new model drops the
        // old selection.
        Object val = getValue();
        combo.setModel(new DefaultComboBoxModel(getComboValues()));
        // setValue runs with the internal-change flag set, and the flag is cleared afterwards.
        setInternalChange(true);
        setValue(val);
        setInternalChange(false);
    }



}
