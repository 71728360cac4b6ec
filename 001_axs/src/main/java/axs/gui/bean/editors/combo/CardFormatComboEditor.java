package axs.gui.bean.editors.combo;

public class CardFormatComboEditor extends BeanComboEditor {
    /**
     * Return the bean type to retrieve descriptors to fill up the combo
     *
     * @return the card format bean type
     */
    protected short getComboBeanType() {
        return 14;
    }

    /**
     * Get preferred with of the editor. Do not consider the parent panel layout so the
     * editor would not be resized. Returned only in case there is no default selection in combo
     *
     * @return the preferred width in case no selection in combo
     */
    protected int getPreferredWidth() {
        return 250;
    }
}
