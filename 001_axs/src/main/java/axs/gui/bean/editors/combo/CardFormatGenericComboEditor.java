package axs.gui.bean.editors.combo;

public abstract class CardFormatGenericComboEditor extends ComboEditor {

    protected Object[] getComboValues() {
        int min = getMinValue();
        int max = getMaxValue();
        Byte[] values = new Byte[(max - min) + 1];
        for (int i = 0; i <= (max - min); i++) {
            values[i] = new Byte(Integer.toString(min + i));
        }
        return values;
    }

    /**
     * Get preferred with of the editor. Do not consider the parent panel layout so the
     * editor would not be resized. Returned only in case there is no default selection in combo
     *
     * @return the preferred width in case no selection in combo
     */
    protected int getPreferredWidth() {
        return 60;
    }

    protected abstract int getMaxValue();

    protected abstract int getMinValue();
}
