package axs.gui.bean.editors.combo;

public class CalendarComboEditor extends BeanComboEditor {

    /**
     * Return the bean type to retrieve descriptors to fill up the combo
     *
     * @return the calendar bean type
     */
    protected short getComboBeanType() {
        return 24;
    }
}
