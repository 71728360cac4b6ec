/*
 * Edits a ManageReservation value as a toggled composite that holds a confirmation combo and an
 * allow-without-contact checkbox.
 */
package axs.gui.bean.editors.combo;

import axs.gui.bean.editors.button.CheckBoxEditor;
import axs.gui.bean.editors.composite.DefaultCompositeEditor;
import axs.wsm.beans.ManageReservation;

public class ManageReservationEditor extends DefaultCompositeEditor {

    public ManageReservationEditor() {
        setCompositeType(ManageReservation.class);
        setToggled();
    }

    /**
     * {@inheritDoc}
     *
     * Add editors to allow editing the following values:
     * <ul>
     * <li>confirmation
     * <li>allowReservationWithoutContact
     * </ul>
     */
    protected void addEditors() {
        // Each add call passes an editor, a key string and the ManageReservation property that the
        // editor edits.
        add(new ReservationConfirmationComboEditor(), "Station.reservation.confirmation", "confirmation");
        add(new CheckBoxEditor(),"Station.allowReservationWithoutContact", "allowReservationWithoutContact" );
    }
}
