/*
 * Edits SelfCheckoutsSettings as a toggled composite of three check boxes bound by property name:
 * independent, without transaction, and with contact.
 */
package axs.gui.bean.editors.composite;

import axs.gui.bean.editors.button.CheckBoxEditor;
import axs.wsm.beans.SelfCheckoutsSettings;

public class SelfCheckoutsEditor extends DefaultCompositeEditor {
	
	public SelfCheckoutsEditor() {
		setCompositeType(SelfCheckoutsSettings.class);
		setToggled();
	}

	@Override
	protected void addEditors() {			
		add(new CheckBoxEditor(), "Totem.settings.selfCheckout.independent", "independent");
		add(new CheckBoxEditor(), "Totem.settings.selfCheckout.withoutTransaction", "withoutTransaction");
		add(new CheckBoxEditor(), "Totem.settings.selfCheckout.withContact", "withContact");
	}

}
