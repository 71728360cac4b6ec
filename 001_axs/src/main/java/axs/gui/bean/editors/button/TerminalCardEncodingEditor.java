/*
 * Groups three card-encoding combo editors into a toggled composite over a
 * GroupCardEncodingSettings value, each bound to one property. After the superclass loads a value,
 * setValue expands the toggle when any combo that exists has a selected descriptor id above 0.
 */
package axs.gui.bean.editors.button;

import axs.gui.bean.editors.combo.CardEncodingComboEditor;
import axs.gui.bean.editors.composite.DefaultCompositeEditor;
import axs.util.GroupCardEncodingSettings;
import axs.wsm.descriptor.Descriptor;

public class TerminalCardEncodingEditor extends DefaultCompositeEditor {
	
	public TerminalCardEncodingEditor() {
		setCompositeType(GroupCardEncodingSettings.class);
		setToggled();
	}
	
	protected void addEditors() {
		add(new CardEncodingComboEditor("FD.firstEncode.dftEncode"), "FD.firstEncode", "firstEncode");
		add(new CardEncodingComboEditor("FD.secondEncode.dftEncode"), "FD.secondEncode", "secondEncode");
		add(new CardEncodingComboEditor("FD.thirdEncode.dftEncode"), "FD.thirdEncode", "thirdEncode");
	}
	
	public void setValue(Object obj) {
		super.setValue(obj);
		CardEncodingComboEditor ftce = (CardEncodingComboEditor) getEditor("firstEncode");
		CardEncodingComboEditor ttce = (CardEncodingComboEditor) getEditor("secondEncode");
		CardEncodingComboEditor thtce = (CardEncodingComboEditor) getEditor("thirdEncode");
		// Example: selected ids 0, 2 and 0 expand the toggle, while ids that are all 0 or below
		// leave it collapsed. Every combo that exists needs a selected item here.
		if ((ftce != null && ((Descriptor) ftce.getCombo().getSelectedItem()).getId() > 0) ||
				(ttce != null && ((Descriptor) ttce.getCombo().getSelectedItem()).getId() > 0) ||
				(thtce != null && ((Descriptor) thtce.getCombo().getSelectedItem()).getId() > 0)) {
			expandToggleButton();
		}
	} 
}
