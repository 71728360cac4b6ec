/*
 * Edits SelfCheckinsSettings as a toggled composite of four check boxes bound by property name:
 * without reservation code, with reservation code, conveyors, and with contact.
 */
package axs.gui.bean.editors.composite;

import axs.gui.bean.editors.button.CheckBoxEditor;
import axs.wsm.beans.SelfCheckinsSettings;

public class SelfCheckinsEditor  extends DefaultCompositeEditor {
	
	public SelfCheckinsEditor() {
		setCompositeType(SelfCheckinsSettings.class);
		setToggled();
	}

	@Override
	protected void addEditors() {			
		add(new CheckBoxEditor(), "Totem.settings.selfCheckin.withoutReservationCode", "withoutReservationCode");
		add(new CheckBoxEditor(), "Totem.settings.selfCheckin.withReservationCode", "withReservationCode");
		add(new CheckBoxEditor(), "Totem.settings.selfCheckin.conveyors", "conveyors");
		add(new CheckBoxEditor(), "Totem.settings.selfCheckin.withContact", "withContact");
	}

}
