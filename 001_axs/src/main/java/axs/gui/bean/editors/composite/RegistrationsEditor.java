/*
 * Edits RegistrationsSettings as a toggled composite of three check boxes, each labelled by a
 * resource key and bound by name to a property of the bean: without reservation code, with
 * reservation code, and conveyors.
 */
package axs.gui.bean.editors.composite;

import axs.gui.bean.editors.button.CheckBoxEditor;
import axs.wsm.beans.RegistrationsSettings;

public class RegistrationsEditor extends DefaultCompositeEditor {
	
	public RegistrationsEditor() {
		setCompositeType(RegistrationsSettings.class);
		setToggled();
	}

	@Override
	protected void addEditors() {			
		add(new CheckBoxEditor(), "Totem.settings.registration.withoutReservationCode", "withoutReservationCode");
		add(new CheckBoxEditor(), "Totem.settings.registration.withReservationCode", "withReservationCode");
		add(new CheckBoxEditor(), "Totem.settings.registration.conveyors", "conveyors");
	}

}
